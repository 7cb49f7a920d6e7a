package app.net.api;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import n.u;

import okhttp3.ResponseBody;

/**
 * Wraps the next converter so that an empty body stops the progress bar and returns null instead
 * of being parsed.
 */
public class NullSafeConverterFactory extends n.h_2.a_2 {
    @Override
    public n.h_2<ResponseBody, ?> d(Type type, Annotation[] annotations, u retrofit) {
        final n.h_2 delegate = retrofit.f(this, type, annotations);
        return new n.h_2<ResponseBody, Object>() {
            @Override
            public Object a(ResponseBody value) {
                // Zero length means no body; contentLength is -1 when the length is unknown, and
                // those bodies still go to the delegate.
                if (value.contentLength() == 0) {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort("");
                    return null;
                }
                // The delegate is the next converter after this factory.
                return delegate.a(value);
            }
        };
    }
}
