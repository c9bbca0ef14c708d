/*
 * Text span that sets a brush-derived shader and a fixed alpha on the paint each time text is
 * drawn; UpdateAppearance marks it as changing appearance only, not layout metrics.
 */
package unnamed;

import androidx.compose.ui.graphics.ShaderBrush;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush brush;
    public final androidx.compose.runtime.MutableState size = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PackedSize(9205357640488583168L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final float alpha;
    public final androidx.compose.runtime.State shader;

    public ShaderSpan(ShaderBrush shaderBrush, float alpha) {
        this.brush = shaderBrush;
        this.alpha = alpha;
        DispatchingFunction dispatchingFunction = new DispatchingFunction(12, this);
        // derivedStateOf caches the shader and recomputes it only when snapshot state read inside
        // the function changes, so updateDrawState reuses one Shader across draws.
        this.shader = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(dispatchingFunction::invoke);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        androidx.compose.ui.text.platform.AndroidTextPaint_androidKt.setAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
