package com.beltalia.mall.cn;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.util.SharePrefUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import mallserver.Html;
import mallserver.MallBackend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in backend for a test: started once per JVM, reset before each test, and named to the app by the
 * system property mall.api.
 */
public class Backend extends ExternalResource {

    private MallBackend server;

    @Override
    protected void before() {
        // ButterKnife ignores clicks until a posted runnable runs; one left in a cleared looper would block them
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server = MallBackend.get();
        server.reset();
        System.setProperty("mall.api", server.baseUrl());
    }

    public MallBackend server() {
        return server;
    }

    /**
     * Until the returned Runnable runs (or the next test), the endpoint ("Service.asmx/Method") answers HTTP 500, which
     * reaches the app as a failed request (onError).
     */
    public Runnable failing(String path) {
        MallBackend.Handler real = server.handler(path);
        server.on(path, p -> {
            throw new IllegalStateException("stand-in: " + path + " made to fail");
        });
        return () -> server.on(path, real);
    }

    /**
     * From now the endpoint's first request for a later page (PageIndex above 1) answers HTTP 500; the rest reach it.
     * Returns the later pages asked for, in order.
     */
    public List<Integer> failingOnce(String path) {
        MallBackend.Handler real = server.handler(path);
        List<Integer> asked = new CopyOnWriteArrayList<>();
        server.on(path, p -> {
            int page = p.num("PageIndex", 1);
            if (page > 1 && asked.add(page) && asked.size() == 1) {
                throw new IllegalStateException("stand-in: a later page made to fail");
            }
            return real.handle(p);
        });
        return asked;
    }

    /** Until the next test the endpoint answers 200 with a body that is not JSON. */
    public void garbled(String path) {
        server.on(path, p -> new Html("<html>busy</html>"));
    }

    /** Idles the main looper until the condition holds (the reply has been handled); fails after 10 s. */
    public void await(BooleanSupplier until) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves the login as the app's login screens do. */
    public void loginAs(String userId) {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject user = server.find("users", "userId", userId);
        SharePrefUtil.saveString(context, "userId", userId);
        SharePrefUtil.saveString(context, "nickName", user == null ? "" : user.getString("nickName"));
    }
}
