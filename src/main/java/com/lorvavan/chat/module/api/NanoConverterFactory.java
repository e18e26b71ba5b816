package com.lorvavan.chat.module.api;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for protobuf-nano messages: a request body is the encoded message, a
 * response body is decoded into a new message of the type the VSApi method returns.
 */
final class NanoConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        final Class<?> messageClass = (Class<?>) type;
        return new Converter<ResponseBody, MessageNano>() {
            @Override
            public MessageNano convert(ResponseBody body) throws IOException {
                try {
                    MessageNano message = (MessageNano) messageClass.getDeclaredConstructor().newInstance();
                    return MessageNano.mergeFrom(message, body.bytes());
                } catch (ReflectiveOperationException e) {
                    throw new IOException("cannot create " + messageClass.getName(), e);
                } finally {
                    body.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<MessageNano, RequestBody>() {
            @Override
            public RequestBody convert(MessageNano message) {
                return RequestBody.create(MEDIA_TYPE, MessageNano.toByteArray(message));
            }
        };
    }
}
