/*
 * Generic response envelope that Gson fills with a success flag and a payload of type T. Only the
 * payload has a getter.
 */
package com.tormevan.instabook.model.response;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse<T> {
    private boolean success;
    private T data;

    public T getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "BaseResponse(success=" + this.success + ", data=" + this.data + ')';
    }

    @Override
    public int hashCode() {
        // The hash is the flag as 0 or 1, times 31, plus the payload hash, with null counting as
        // 0; success true with a null payload gives 31.
        int result = this.success ? 1 : 0;
        result *= 31;
        //noinspection ConstantConditions
        return result + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BaseResponse)) {
            return false;
        } else {
            BaseResponse response = (BaseResponse) o;
            if (this.success != response.success) {
                return false;
            } else {
                // Intrinsics.areEqual compares the payloads with null handled, so two null
                // payloads are equal.
                return Intrinsics.areEqual(this.data, response.data);
            }
        }
    }
}
