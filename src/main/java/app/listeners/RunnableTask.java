/*
 * Bundles many unrelated deferred jobs into one Runnable whose integer kind, fixed at
 * construction, selects what run() does with the shared Object target. Kinds 0 to 2 serve this
 * app: they start ads initialization for InicioActivity, show the game-over dialog for
 * MainActivity, and make a FallingObjectTask's activity vulnerable again. The other kinds act on
 * library objects such as a carousel, a side sheet, text fields, the process lifecycle owner and
 * an emoji font loader, and the default branch recreates an Activity. Each target must be the
 * class its kind casts to, or run() throws ClassCastException.
 */
package app.listeners;

import R0.J0;
import R0.K0_2;
import R0.L0_2;
import R0.M0_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.C_2;

import com.elredor.lamoscaevacion.InicioActivity;
import com.elredor.lamoscaevacion.MainActivity;
import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.f8;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Fetches the emoji font and reports the loaded metadata (or the failure) to the pending callback.
    private void loadEmojiFont() {
        androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
        // Returns without fetching when loader.m is null; this check and both later callback calls
        // hold the lock on loader.i.
        synchronized (loader.i) {
            if (loader.m == null) {
                return;
            }
        }
        try {
            H.i_2 fontInfo = loader.b();
            int resultCode = fontInfo.e;
            if (resultCode == 2) {
                synchronized (loader.i) {
                }
            }
            // Any result code other than 0 becomes a RuntimeException that the outer catch hands
            // to the failure path; for example, code 1 gives the message "fetchFonts result is not
            // OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            D0.i_2 metadataRepo;
            // Each Trace.beginSection is paired with an endSection in a finally block, so the
            // trace sections stay balanced even when building the typeface or the metadata throws.
            try {
                int traceLevel = G.m_2.a;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                k1.i_2 fontHelper = loader.h;
                Context context = loader.f;
                fontHelper.getClass();
                H.i_2[] fontInfos = {fontInfo};
                Typeface typeface = C.h.a.r(context, fontInfos, 0);
                MappedByteBuffer buffer = s1.a_2.D(loader.f, fontInfo.a);
                // A missing mapped buffer and a missing typeface both fail the load through the
                // same catch.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new D0.i_2(typeface, s1.a_2.J(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock rather than reused from the first check,
            // and a null callback drops the result.
            synchronized (loader.i) {
                u1.d callback = loader.m;
                if (callback != null) {
                    callback.K(metadataRepo);
                }
            }
            // loader.a() runs after both the success report and the failure report.
            loader.a();
        } catch (Throwable th) {
            synchronized (loader.i) {
                u1.d callback = loader.m;
                if (callback != null) {
                    callback.J(th);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        // i starts at 1 and is used by two branches: kind 0 passes it to the second K0_2 task, and
        // the default branch reuses it as the API 26/27 flag.
        int i = 1;
        switch (this.kind) {
            case 0: {
                InicioActivity inicioActivity = (InicioActivity) this.target;
                AdsInitListener initListener = new AdsInitListener();
                M0_2 settingManager = M0_2.e();
                // Under lock settingManager.a: when flag c is set the listener is only queued in
                // b; when flag d is set d() is called instead; otherwise c is set and this call
                // goes on to initialize.
                synchronized (settingManager.a) {
                    if (settingManager.c) {
                        settingManager.b.add(initListener);
                        return;
                    }
                    if (settingManager.d) {
                        settingManager.d();
                        return;
                    }
                    settingManager.c = true;
                    settingManager.b.add(initListener);
                }
                synchronized (settingManager.e) {
                    // A RemoteException in these setup calls is logged, and initialization still
                    // continues with the steps below.
                    try {
                        settingManager.c(inicioActivity);
                        settingManager.f.y0(new L0_2(0, settingManager));
                        settingManager.f.g0(new cb());
                        settingManager.g.getClass();
                        settingManager.g.getClass();
                    } catch (RemoteException e) {
                        V0.j_2.j("MobileAdsSettingManager initialization failed", e);
                    }
                    f8.a(inicioActivity);
                    initialize: {
                        // Chooses where initialization runs. With D8.a and flag f8.hb both true, a
                        // K0_2 task goes to V0.c_2.a; with D8.b and the flag true, one goes to
                        // V0.c_2.b; otherwise settingManager.b() runs on the calling thread. The
                        // break leaves the labeled block, so only one path is taken.
                        if (((Boolean) D8.a.p()).booleanValue()) {
                            if (((Boolean) R0.s_2.d.c.a(f8.hb)).booleanValue()) {
                                V0.j_2.d("Initializing on bg thread");
                                V0.c_2.a.execute(new K0_2(settingManager, 0));
                                break initialize;
                            }
                        }
                        if (((Boolean) D8.b.p()).booleanValue() && ((Boolean) R0.s_2.d.c.a(f8.hb)).booleanValue()) {
                            V0.c_2.b.execute(new K0_2(settingManager, i));
                        } else {
                            V0.j_2.d("Initializing on calling thread");
                            settingManager.b();
                        }
                    }
                    new J0(inicioActivity);
                    new J0(inicioActivity);
                    new J0(inicioActivity);
                }
                return;
            }
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Endless mode offers a retry from where the player stopped (DialogActionListener
                // kinds 0 and 1), and a normal game offers a retry of the level (kinds 2 and 3).
                // Neither dialog can be cancelled, so the player must pick a button.
                if (mainActivity.endlessMode) {
                    new AlertDialog.Builder(mainActivity).setTitle("¡Game Over!").setMessage("Has perdido todas tus vidas.\nPuedes intentarlo de nuevo desde donde te quedaste.").setCancelable(false).setPositiveButton("Reintentar", new DialogActionListener(mainActivity, 0)).setNegativeButton("Salir", new DialogActionListener(mainActivity, 1)).show();
                    return;
                } else {
                    new AlertDialog.Builder(mainActivity).setTitle("Game Over").setMessage("¿Quieres reintentar este nivel?").setCancelable(false).setPositiveButton("Reintentar", new DialogActionListener(mainActivity, 2)).setNegativeButton("Salir", new DialogActionListener(mainActivity, 3)).show();
                    return;
                }
            case 2:
                ((FallingObjectTask) this.target).activity.vulnerable = true;
                return;
            case 3:
                ((CarouselLayoutManager) this.target).l0();
                return;
            case 4:
                View view = (View) this.target;
                A.b_2.b(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 5:
                I1.f_2 settleRunnable = (I1.f_2) this.target;
                // c is cleared first. The settle step repeats through b() while the drag helper
                // exists and f() holds; otherwise r() is called only when h equals 2.
                settleRunnable.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.e;
                S.e_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    settleRunnable.b(settleRunnable.b);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(settleRunnable.b);
                        return;
                    }
                    return;
                }
            case 6:
                ((a2.d) this.target).t(true);
                return;
            case 7:
                a2.i_2 dropdownDelegate = (a2.i_2) this.target;
                // The popup state is read once, so t() and field m get the same value.
                boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(isPopupShowing);
                dropdownDelegate.m = isPopupShowing;
                return;
            case 8:
                ((TextInputLayout) this.target).i.requestLayout();
                return;
            case 9:
                androidx.activity.k_2 pendingTaskHolder = (androidx.activity.k_2) this.target;
                Runnable runnable = pendingTaskHolder.g;
                // Runs the pending runnable in g at most once, since g is cleared after it runs;
                // if the runnable throws, g stays set.
                if (runnable != null) {
                    runnable.run();
                    pendingTaskHolder.g = null;
                    return;
                }
                return;
            case 10:
                androidx.activity.o_2.a((androidx.activity.o_2) this.target);
                return;
            case 11:
                loadEmojiFont();
                return;
            case 12:
                C_2 processOwner = (C_2) this.target;
                o2.e_2.e(processOwner, "this$0");
                // With counter g at 0, ON_PAUSE is dispatched and h is set. ON_STOP follows only
                // when f is also 0 and h is set, and then i is set. Example: g = 0 and f = 1 sends
                // ON_PAUSE only.
                if (processOwner.g == 0) {
                    processOwner.h = true;
                    processOwner.k.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (processOwner.f == 0 && processOwner.h) {
                    processOwner.k.d(androidx.lifecycle.l_2.ON_STOP);
                    processOwner.i = true;
                    return;
                }
                return;
            case 13:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            default: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone. From API 28 on, recreate() is called
                // directly; lower versions go through z.b_2's reflective path when its members
                // allow it.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        Class cls = z.b_2.a;
                        activity.recreate();
                        return;
                    }
                    Class cls = z.b_2.a;
                    boolean isApi26Or27 = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                    Method method = z.b_2.f;
                    // Recreate through reflection where possible; any failure falls back to a plain recreate().
                    if ((!isApi26Or27 || method != null) && (z.b_2.e != null || z.b_2.d != null)) {
                        try {
                            // Both reflected values must be non-null; a null token or receiver
                            // skips to the plain recreate() below.
                            Object token = z.b_2.c.get(activity);
                            if (token != null) {
                                Object receiver = z.b_2.b.get(activity);
                                if (receiver != null) {
                                    Application application = activity.getApplication();
                                    z.a_2 lifecycleCallbacks = new z.a_2(activity);
                                    // The callbacks object stays registered on the Application
                                    // until a posted C1.h task of kind 28 runs; that task is
                                    // posted on both the success path and the failure path.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = z.b_2.g;
                                    handler.post(new C1.h(lifecycleCallbacks, token, 27, false));
                                    // On API 26 and 27, i stays 1 and the reflected method is
                                    // invoked with the token; on other versions below 28, i
                                    // becomes 0 and recreate() is used.
                                    if (!(sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1)) {
                                        i = 0;
                                    }
                                    try {
                                        if (i != 0) {
                                            method.invoke(receiver, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable error) {
                                        handler.post(new C1.h(application, lifecycleCallbacks, 28, false));
                                        // The rethrown error reaches the outer catch and ends in
                                        // the plain recreate() after it.
                                        throw error;
                                    }
                                    handler.post(new C1.h(application, lifecycleCallbacks, 28, false));
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            }
        }
    }
}
