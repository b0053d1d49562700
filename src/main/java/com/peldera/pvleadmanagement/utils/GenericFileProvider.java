/*
 * Extends the AndroidX FileProvider without adding or overriding anything, so it inherits all of
 * its behaviour.
 */
package com.peldera.pvleadmanagement.utils;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {

}
