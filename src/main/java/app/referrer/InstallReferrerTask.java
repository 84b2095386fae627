/*
 * Gathers install-attribution data into an AppInfo on whatever thread runs it, then reports
 * completion through AppInfo.finishReferrerCollection. A social-app provider row is read
 * synchronously into owner.facebookReferrer. ReferrerHub, the Play InstallReferrerClient and a
 * Samsung client loaded by reflection are then started with callbacks bound to the same owner. The
 * Play and Samsung paths share one two-count latch through ConnectionCallback and
 * FallbackCallback, and the task blocks on it for a bounded time before finishing.
 */
package app.referrer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.referrer.support.ClientListener;
import app.referrer.support.Fallback;
import app.referrer.support.ProxyHandler;
import app.referrer.support.ReferrerCache;
import app.referrer.support.ReferrerHub;

import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// 설치 리퍼러 수집 작업. 여러 리퍼러 출처를 차례로 읽어 실행 정보(AppInfo)를 채우는 역할
public final class InstallReferrerTask implements Runnable {
    /**
     * AppInfo that receives every result this task and its callbacks produce.
     */
    public final AppInfo owner;
    /**
     * Passed unchanged to finishReferrerCollection on both finishing paths.
     */
    public final long startTime;

    public InstallReferrerTask(long startTime, AppInfo appInfo) {
        this.owner = appInfo;
        this.startTime = startTime;
    }

    // Facebook/Instagram ContentProvider 조회 → Google Play InstallReferrerClient → Samsung InstallReferrerClient 순서로 조회하고, 결과를 최대 3초 기다린다
    @Override
    public final void run() {
        // With no global instance the task returns at once and, unlike the disabled case at the
        // end, never calls finishReferrerCollection.
        if (AppInfo.instance == null) {
            return;
        }
        if (this.owner.referrerCollectionEnabled) {
            Context context = this.owner.context;
            if (context == null) {
                this.owner.facebookReferrer = null;
            } else if (ReferrerGuard.isRestricted(null)) {
                this.owner.facebookReferrer = null;
            } else {
                Cursor cursor = null;
                try {
                    String[] projection = {"install_referrer", "is_ct", "actual_timestamp"};
                    Uri uri = null;
                    // When both providers resolve, Facebook's is used; Instagram's is queried only
                    // if Facebook's cannot be resolved.
                    if (context.getPackageManager()
                            .resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null) {
                        uri = Uri.parse(String.format("content://%s/%s",
                                "com.facebook.katana.provider.InstallReferrerProvider", null));
                    } else if (context.getPackageManager()
                            .resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                        uri = Uri.parse(String.format("content://%s/%s",
                                "com.instagram.contentprovider.InstallReferrerProvider", null));
                    }
                    if (uri == null) {
                        this.owner.facebookReferrer = null;
                    } else {
                        cursor = context.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor == null) {
                            this.owner.facebookReferrer = null;
                        } else if (!cursor.moveToFirst()) {
                            cursor.close();
                            this.owner.facebookReferrer = null;
                        } else {
                            int referrerIndex = cursor.getColumnIndex("install_referrer");
                            int timestampIndex = cursor.getColumnIndex("actual_timestamp");
                            int isCtIndex = cursor.getColumnIndex("is_ct");
                            // A column counts only when present and stored as a string; otherwise
                            // the referrer becomes null and each number becomes -1, so a row
                            // holding only install_referrer yields {referrer, -1, -1}.
                            String referrer = referrerIndex != -1 && cursor.getType(referrerIndex) == Cursor.FIELD_TYPE_STRING
                                    ? cursor.getString(referrerIndex) : null;
                            // A non-numeric string makes parseInt throw NumberFormatException,
                            // which the catch below turns into a null facebookReferrer, dropping
                            // the referrer string as well.
                            int timestamp = timestampIndex != -1 && cursor.getType(timestampIndex) == Cursor.FIELD_TYPE_STRING
                                    ? Integer.parseInt(cursor.getString(timestampIndex)) : -1;
                            int isCt = isCtIndex != -1 && cursor.getType(isCtIndex) == Cursor.FIELD_TYPE_STRING
                                    ? Integer.parseInt(cursor.getString(isCtIndex)) : -1;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("facebook_install_referrer", referrer);
                            map.put("facebook_actual_timestamp", timestamp);
                            map.put("facebook_is_ct", isCt);
                            this.owner.facebookReferrer = map;
                        }
                    }
                } catch (Exception exception) {
                    // Any exception from resolving, querying or parsing leaves no Facebook result
                    // at all.
                    this.owner.facebookReferrer = null;
                } finally {
                    // Closing here also covers the exception path.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            new ReferrerHub();
            ReferrerHub.request(context, new ReferrerCallback(this.owner));
            int guardVersion = ReferrerGuard.version;
            long now = System.currentTimeMillis();
            // One count per store path; both ConnectionCallback and FallbackCallback receive this
            // latch.
            CountDownLatch latch = new CountDownLatch(2);
            new ReferrerCache();
            // now records when the Play connection is attempted and is handed to its callback.
            ConnectionCallback connectionCallback = new ConnectionCallback(this.owner, latch, now);
            try {
                InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
                // The connection result arrives asynchronously; ClientListener is given the
                // client, the callback and the context.
                client.startConnection(new ClientListener(client, connectionCallback, context));
            } catch (Throwable throwable) {
                HashMap entries = ReferrerCache.entries;
            }

            FallbackCallback fallbackCallback = new FallbackCallback(this.owner, latch);
            Fallback fallback = new Fallback(fallbackCallback);
            ProxyHandler handler = new ProxyHandler(context, fallback);
            int handlerVersion = ProxyHandler.version;
            // Each failure before the Samsung listener exists calls fallback.complete(null), so
            // FallbackCallback still runs with a null result; an exception from startConnection
            // itself is only swallowed.
            if (context == null) {
                fallback.complete(null);
            } else {
                Object samsungClient;
                try {
                    Class[] parameterTypes = {Context.class};
                    Object[] arguments = {context};
                    // Reflection keeps the Samsung SDK optional: the static newBuilder(Context) is
                    // invoked, then build() on the builder, and a missing class lands in the
                    // catch.
                    samsungClient = ReflectionHelper.call(ReflectionHelper.callOn(null,
                            Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient"),
                            "newBuilder", parameterTypes, arguments), "build", new Object[0], null);
                } catch (Throwable throwable) {
                    throwable.getMessage();
                    samsungClient = null;
                }
                // The handler holds the client so it is reachable while the proxied listener is
                // being called; it is read back below for startConnection.
                handler.client = samsungClient;
                if (samsungClient == null) {
                    fallback.complete(null);
                } else {
                    Class listenerClass;
                    try {
                        listenerClass = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener");
                    } catch (Exception exception) {
                        exception.getMessage();
                        listenerClass = null;
                    }
                    if (listenerClass == null) {
                        fallback.complete(null);
                    } else {
                        Object listener;
                        try {
                            // The dynamic proxy implements the Samsung listener interface and
                            // routes each of its method calls to handler.
                            listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, handler);
                        } catch (Exception exception) {
                            exception.getMessage();
                            listener = null;
                        }
                        if (listener == null) {
                            fallback.complete(null);
                        } else {
                            try {
                                Object client = handler.client;
                                Class[] parameterTypes = {listenerClass};
                                // Parameter types are given explicitly so the lookup matches
                                // startConnection declared with the listener interface, not the
                                // proxy's runtime class.
                                ReflectionHelper.call(client, "startConnection", new Object[]{listener}, parameterTypes);
                            } catch (Exception exception) {
                                exception.getMessage();
                            }
                        }
                    }
                }
            }

            try {
                // The boolean result is ignored, and an interrupt is swallowed, so a timeout
                // proceeds exactly like completion.
                latch.await(3L, TimeUnit.SECONDS);
            }
            catch (InterruptedException interruptedException) {
            }
            AppInfo.finishReferrerCollection(this.startTime);
            return;
        }
        // Collection disabled: finish immediately with nothing gathered.
        AppInfo.finishReferrerCollection(this.startTime);
    }
}
