/*
 * Describes a request as a handler, a callback, a tag and an interceptor list, assembled through
 * Builder. encode hands the whole spec to RequestEncoder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestSpec {

    /**
     * Built from Builder defaults: an empty tag, no interceptors, and a null handler and callback.
     */
    public static final RequestSpec DEFAULT = newBuilder().build();

    public final String tag;
    public final RequestCallback callback;
    public final List interceptors;
    public final RequestHandler handler;

    /**
     * Stores the list as passed, so only specs made by build() get a read-only interceptor list.
     */
    public RequestSpec(RequestHandler handler, List interceptors, RequestCallback callback, String tag) {
        this.handler = handler;
        this.interceptors = interceptors;
        this.callback = callback;
        this.tag = tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTag() {
        return tag;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public List getInterceptors() {
        return interceptors;
    }

    public RequestHandler getHandler() {
        return handler;
    }

    public byte[] encode() {
        return RequestEncoder.encode(this);
    }

    public static final class Builder {
        public String tag = "";
        /**
         * Each builder owns a fresh list, so builders do not share interceptors.
         */
        public List interceptors = new ArrayList<>();
        public RequestCallback callback = null;
        public RequestHandler handler = null;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder addInterceptor(ListPage interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder setCallback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setHandler(RequestHandler handler) {
            this.handler = handler;
            return this;
        }

        public RequestSpec build() {
            // unmodifiableList is a read-only view of the builder's list. The spec rejects changes
            // but still reflects later addInterceptor calls on this builder.
            return new RequestSpec(handler, Collections.unmodifiableList(interceptors), callback, tag);
        }
    }
}
