package com.normebex.gankaolu.testing;

import com.normebex.gankaolu.server.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * A Robolectric runner for tests against the stand-in server: one server for the test JVM,
 * started when the first test class is set up, so that "gankaolu.server" points at it before
 * any Application is created. Use it with @RunWith(ServerTestRunner.class).
 */
public class ServerTestRunner extends RobolectricTestRunner {

    private static StandInServer server;

    public ServerTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    /** The one server (started on first use); tests reach it through TestServer. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = new StandInServer(0);
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gankaolu.server", server.url());
        }
        return server;
    }

    /** The server, its Gson rows and this class come from the JVM's loader, so every sandbox shares them. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.normebex.gankaolu.server.")
                .doNotAcquirePackage("com.google.gson.")
                .doNotAcquireClass(ServerTestRunner.class.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /**
     * A tap turns all of ButterKnife's click listeners off until a runnable it posts runs; a test
     * that ends right after a tap never runs it, so each test starts with them on again.
     */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
    }
}
