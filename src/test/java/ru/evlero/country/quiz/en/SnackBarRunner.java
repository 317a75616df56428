package ru.evlero.country.quiz.en;

import java.util.Collections;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's part for the EasySnackBar stand-in: Robolectric never loads com.sun.* classes inside
 * its sandbox, so the stand-in would see the JVM's android.view.View instead of the sandbox's and
 * fail to link. This runner loads that one package inside the sandbox as well.
 */
public class SnackBarRunner extends RobolectricTestRunner {

    public SnackBarRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new Config(super.createClassLoaderConfig(method));
    }

    private static final class Config extends InstrumentationConfiguration {
        private final InstrumentationConfiguration base;

        Config(InstrumentationConfiguration base) {
            super(base.classNameTranslations(), base.methodsToIntercept(), Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), null);
            this.base = base;
        }

        @Override
        public boolean shouldAcquire(String name) {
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
