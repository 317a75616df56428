/*
 * Supplies a JUnit runner that widens Robolectric's sandbox class loading, and an Activity shadow
 * for startActivityIfNeeded. For each test method, createClassLoaderConfig wraps the default
 * configuration in Config. Config also acquires the com.sun.easysnackbar package and passes every
 * other loading, instrumenting and resource decision to the wrapped configuration.
 */
package ru.evlero.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part for the quizzes. Robolectric never loads com.sun.* classes inside its sandbox,
 * so the EasySnackBar stand-in would see the JVM's android.view.View instead of the sandbox's and
 * fail to link: this runner loads that one package inside the sandbox as well.
 */
public class HostRunner extends RobolectricTestRunner {

    /**
     * Robolectric records no activity started through startActivityIfNeeded (the quizzes' coin
     * buttons), so it is started as startActivityForResult starts it, as the system would.
     */
    @Implements(Activity.class)
    public static class StartIfNeeded extends ShadowActivity {
        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            // realActivity is the activity this shadow belongs to. Starting through
            // startActivityForResult makes Robolectric record the intent, and returning true
            // reports that it was started.
            realActivity.startActivityForResult(intent, requestCode, options);
            return true;
        }
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new Config(super.createClassLoaderConfig(method));
    }

    private static final class Config extends InstrumentationConfiguration {
        private final InstrumentationConfiguration base;

        Config(InstrumentationConfiguration base) {
            // The superclass gets the base's translations and intercepted methods but empty lists
            // for everything else; the overrides below answer from the base instead.
            super(base.classNameTranslations(), base.methodsToIntercept(), Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), null);
            this.base = base;
        }

        @Override
        public boolean shouldAcquire(String name) {
            // The prefix check comes first, so the snack bar classes are acquired even where the
            // base would not acquire them.
            return name.startsWith("com.sun.easysnackbar.") || base.shouldAcquire(name);
        }

        @Override
        public boolean shouldInstrument(ClassDetails details) {
            return base.shouldInstrument(details);
        }

        @Override
        public boolean shouldAcquireResource(String name) {
            return base.shouldAcquireResource(name);
        }

        /**
         * Equality follows the wrapped configuration, so two wrappers around equal bases compare
         * equal. Adding 1 makes the hash differ from the base's own while staying consistent with
         * equals.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof Config && base.equals(((Config) other).base);
        }

        @Override
        public int hashCode() {
            return base.hashCode() + 1;
        }
    }
}
