/*
 * Checks that TargetingString.Builder reduces the gender to its first letter and joins key:value
 * pairs with commas. Values that are blank or the text "null" are dropped, and when nothing
 * remains getTargeting returns null rather than an empty string.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class TargetingStringTest {
    @Test
    public void joinsGenderInitialAndAgeAndSkipsBlankValues() {
        String targeting = new TargetingString.Builder().withGender("female").withAge("25").build().getTargeting();
        // The pair order follows HashMap iteration, so only the pairs are compared.
        assertEquals(new HashSet<String>(Arrays.asList("m_gender:f", "m_age:25")), new HashSet<String>(Arrays.asList(targeting.split(","))));
        assertNull(new TargetingString.Builder().withGender("null").withAge("").build().getTargeting());
    }
}
