package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Helper shared by the ad SDK stand-ins in stubs/ (Pangle, GDT, Kuaishou); no SDK has this class.
 * It posts their callbacks to the main looper, never inside the caller's own call, and makes an
 * ad's creative: a plain view of one solid colour.
 */
public final class AdStandIn {
    /** How long a stand-in video plays before it completes and its player closes. */
    public static final long VIDEO_MS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /**
     * A creative of one solid colour, width x height px where its layout leaves the size open.
     * A click runs onClick; attaching it to a window posts onShow.
     */
    public static View creative(Context context, int color, int width, int height, Runnable onClick, Runnable onShow) {
        View view = new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
            }
        };
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> onClick.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Shows view in a dialog over activity; the dialog's dismissal posts onDismiss. */
    public static Dialog dialog(Activity activity, View view, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> post(onDismiss));
        dialog.show();
        return dialog;
    }

    /**
     * Plays a video: its creative fills a dialog (a click runs onClick, the show posts onShow);
     * after VIDEO_MS onEnd runs and the dialog closes, which posts onClose.
     */
    public static void play(Activity activity, int color, Runnable onClick, Runnable onShow, Runnable onEnd, Runnable onClose) {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View view = creative(activity, color, screen.widthPixels, screen.heightPixels, onClick, onShow);
        Dialog dialog = dialog(activity, view, onClose);
        postDelayed(() -> {
            onEnd.run();
            dialog.dismiss();
        }, VIDEO_MS);
    }
}
