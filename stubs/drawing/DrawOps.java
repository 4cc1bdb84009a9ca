// Stand-in: Compose's DrawScope drawRect and drawCircle under a made-up name, on the scope's Android canvas.
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import geometry.Offsets;

public final class DrawOps {
    static Paint paint(long color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor((int) (color >>> 32));
        return p;
    }

    static Canvas canvas(DrawScopeImpl scope) {
        return ((graphics.CanvasHolder) scope.params.canvas).canvas;
    }

    public static void drawRect(DrawScopeImpl scope, long color, long topLeft, long size, int defaults) {
        float x = Offsets.x(topLeft), y = Offsets.y(topLeft);
        Paint p = paint(color);
        // Colour zero clears the area here, unlike Compose, whose default SrcOver blend leaves the
        // pixels unchanged.
        if (color == 0) p.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        canvas(scope).drawRect(x, y, x + Offsets.x(size), y + Offsets.y(size), p);
    }

    public static void drawCircle(DrawScopeImpl scope, long color, float radius, long center, int defaults) {
        canvas(scope).drawCircle(Offsets.x(center), Offsets.y(center), radius, paint(color));
    }
}
