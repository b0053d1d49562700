/*
 * Holds one record of six values: two nullable strings, call_type and action_type; the entity
 * name; a Gson JsonElement payload; a created_date string; and a confirm_id. It is Serializable
 * and fully mutable. entity, request_data, created_date and confirm_id are checked non-null both
 * in the constructor and in their setters, so a null there throws at once instead of surfacing
 * later. RedoListResponse carries a list of these records.
 */
package com.peldera.pvleadmanagement.data.api.redo;

import com.google.gson.JsonElement;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public  final class RedoListData implements Serializable {
    private String call_type;

    private String action_type;

    private String entity;

    /**
     * Kept as a JsonElement, so the payload can be any JSON shape (object, array or primitive)
     * without a fixed Java type.
     */
    private JsonElement request_data;

    private String created_date;

    private String confirm_id;

    /**
     * The four null checks run before any assignment, so a null entity, request_data, created_date
     * or confirm_id throws and no object is returned; call_type and action_type may be null.
     */
    public RedoListData(String call_type, String action_type, String entity, JsonElement request_data, String created_date, String confirm_id) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(request_data, "request_data");
        Intrinsics.checkNotNullParameter(created_date, "created_date");
        Intrinsics.checkNotNullParameter(confirm_id, "confirm_id");
    this.call_type = call_type;
        this.action_type = action_type;
        this.entity = entity;
        this.request_data = request_data;
        this.created_date = created_date;
        this.confirm_id = confirm_id;
    }

    public final String getAction_type() {
        return this.action_type;
    }

    public final String getCall_type() {
        return this.call_type;
    }

    public final String getConfirm_id() {
        return this.confirm_id;
    }

    public final String getCreated_date() {
        return this.created_date;
    }

    public final String getEntity() {
        return this.entity;
    }

    public final JsonElement getRequest_data() {
        return this.request_data;
    }

    /**
     * Unlike the setters below, the two type setters accept null, matching the constructor.
     */
    public final void setAction_type(String str) {
        this.action_type = str;
    }

    public final void setCall_type(String str) {
        this.call_type = str;
    }

    public final void setConfirm_id(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.confirm_id = str;
    }

    public final void setCreated_date(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.created_date = str;
    }

    public final void setEntity(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.entity = str;
    }

    public final void setRequest_data(JsonElement jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "<set-?>");
        this.request_data = jsonObject;
    }
}
