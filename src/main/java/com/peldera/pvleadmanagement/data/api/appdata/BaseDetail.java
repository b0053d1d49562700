/*
 * Empty serializable base type that adds no fields or behaviour of its own.
 */
package com.peldera.pvleadmanagement.data.api.appdata;

import java.io.Serializable;

public class BaseDetail implements Serializable
{
}
