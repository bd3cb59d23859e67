/*
 * Converter factory that has Retrofit read each response body as BaseResponse of the requested
 * type, leaving the actual parsing to a later converter that accepts that wrapped type.
 */
package app.network;

import app.observers.ResultObserver;

import com.google.gson.reflect.TypeToken;
import com.tormevan.instabook.model.response.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BaseResponseConverterFactory extends Converter.Factory {
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Delegates to the next converter able to read BaseResponse<type>
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, TypeToken.getParameterized(BaseResponse.class, type).getType(), annotations);
        // Retrofit uses what this returns as the converter for the requested type, so the body it
        // yields comes from this wrapper, not from the delegate's BaseResponse.
        return new ResultObserver(4, delegate);
    }
}
