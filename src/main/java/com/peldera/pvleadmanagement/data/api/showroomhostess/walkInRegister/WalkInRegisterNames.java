/*
 * An empty final class that declares no fields and no methods.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister;

public final class WalkInRegisterNames {

}
