/*
 * Wraps whichever response converter Retrofit would otherwise choose, so that a body reporting
 * zero length yields null instead of reaching the parser; in that case it also stops the shared
 * progress bar and shows a toast.
 */
package app.net.api;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public class NullSafeConverterFactory extends retrofit2.Converter.Factory {
    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final retrofit2.Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new retrofit2.Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                // OkHttp reports -1 when the length is unknown, so only a body with an explicit
                // length of zero takes this branch.
                if (value.contentLength() == 0) {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort("");
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
