/*
 * Immutable value that pairs a result code with a non-null Surface and answers the
 * SurfaceRequest.Result getters. Equality, hashing and text output all use both fields.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceResult extends SurfaceRequest.Result {
    public final int resultCode;

    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface is rejected at construction, so equals and hashCode can dereference
        // surface without checks.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        } else {
            this.surface = surface;
        }
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SurfaceRequest.Result) {
            SurfaceRequest.Result other = (SurfaceRequest.Result)o;
            return this.resultCode == other.getResultCode() && this.surface.equals(other.getSurface());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the result code with the multiplier 1000003 before XOR-ing in the surface hash.
        // The multiplication may overflow int, which only wraps the value.
        return (this.resultCode ^ 1000003) * 1000003 ^ this.surface.hashCode();
    }

    @Override
    public String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
