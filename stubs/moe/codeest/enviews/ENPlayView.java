// Stand-in for ENViews (inside GSYVideoPlayer): a round play / pause button (play() shows pause bars,
// pause() shows the play triangle).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The shape switches at once with a redraw here, while the ENViews button animates between the
     * play and pause shapes.
     */
    public void play() { playing = true; invalidate(); }
    public void pause() { playing = false; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(w / 2, h / 2, r - paint.getStrokeWidth(), paint);
        paint.setStyle(Paint.Style.FILL);
        if (playing) {
            canvas.drawRect(w / 2 - r / 3, h / 2 - r / 3, w / 2 - r / 9, h / 2 + r / 3, paint);
            canvas.drawRect(w / 2 + r / 9, h / 2 - r / 3, w / 2 + r / 3, h / 2 + r / 3, paint);
        } else {
            Path p = new Path();
            p.moveTo(w / 2 - r / 4, h / 2 - r / 3);
            p.lineTo(w / 2 + r / 3, h / 2);
            p.lineTo(w / 2 - r / 4, h / 2 + r / 3);
            p.close();
            canvas.drawPath(p, paint);
        }
    }
}
