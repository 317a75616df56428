/*
 * Builds a comma-separated key:value targeting string from gender and age through its Builder.
 * Empty values and the text "null" are skipped. build fixes the result once and gives null when
 * nothing was added.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TargetingString {
    private final String targeting;

    public static final class Builder {
        /**
         * HashMap iteration order is unspecified, so the pairs in the result have no fixed order.
         */
        private final Map<String, String> params = new HashMap<String, String>();

        private static boolean isNotBlank(String value) {
            return !(TextUtils.isEmpty(value) || "null".equals(value));
        }

        public final Builder withGender(String gender) {
            if (gender != null && isNotBlank(gender)) {
                // Only the first character is kept, with its case unchanged: "male" gives
                // "m_gender:m".
                this.params.put("m_gender", "" + gender.charAt(0));
            }
            return this;
        }

        public final Builder withAge(String age) {
            // A null age is skipped too, because TextUtils.isEmpty treats null as empty.
            if (isNotBlank(age)) {
                this.params.put("m_age", age);
            }
            return this;
        }

        public final TargetingString build() {
            return new TargetingString(this);
        }
    }

    private static String buildTargetingString(Builder builder) {
        if (!builder.params.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            String delimiter = "";
            for (Map.Entry<String, String> entry : builder.params.entrySet()) {
                // Example: gender "female" and age "30" give "m_gender:f,m_age:30", in whatever
                // order the map yields.
                stringBuilder.append(delimiter).append(entry.getKey()).append(":").append(entry.getValue());
                delimiter = ",";
            }
            return stringBuilder.toString();
        }
        return null;
    }

    private TargetingString(Builder builder) {
        this.targeting = buildTargetingString(builder);
    }

    public final String getTargeting() {
        return this.targeting;
    }
}
