/*
 * Maps the descriptor-and-index element calls of the xj interfaces onto single-value read and
 * write methods that subclasses supply. Encoding element calls first hand the position to
 * encodeElement and then write the value. Decoding element calls ignore the position and read the
 * next value. Alongside these, the class declares unrelated abstract callbacks for view lookup,
 * font loading, carousel keylines, certificate chains, paths and JSON elements, all left to
 * subclasses.
 */
package app.billing;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import bd.a_2$a;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import yj.a1_2;

/**
 * Base for encoders and decoders; the element methods forward to the plain value methods.
 */
public abstract class SerialEncoder implements xj.c_2, xj.a_2, xj.d_2, xj.b_2 {

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public static a_2$a sharedInstance;

    /** Returns how much of the way from start to end is still left at the given value. */
    public static float remainingFraction(float value, float end, float start) {
        // Computes 1 - (value - start) / (end - start). With start 0, end 100 and value 25 this
        // gives 0.75. A value past end gives a negative result and one before start gives more
        // than 1. If end equals start the float division yields infinity or NaN instead of
        // throwing.
        return 1.0F - (value - start) / (end - start);
    }

    public abstract View onFindViewById(int id);

    public abstract com.google.android.material.carousel.b_2 onFirstChildMeasuredWithMargins(ca.b_2 carousel, View child);

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    @Override
    public abstract void E(char value);

    public abstract boolean onHasView();

    @Override
    public abstract void F();

    public abstract void handle(g8.a_2 value);

    public abstract boolean shouldRefreshKeylineState(ca.b_2 carousel, int oldItemCount);

    /**
     * H, V, X, Y, Z, f, k0, t, w and v all ignore descriptor and index and read with the matching
     * plain reader, for example V uses b0 and t uses L. The order of the caller's calls alone
     * therefore decides which element a value belongs to.
     */
    @Override
    public char H(wj.e_2 descriptor, int index) {
        return i();
    }

    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    public abstract void flush();

    @Override
    public abstract String J();

    @Override
    public abstract long L();

    @Override
    public abstract boolean M();

    /**
     * Every encode-element method calls encodeElement before the value write, so subclasses always
     * see an element's position before its value.
     */
    @Override
    public void N(a1_2 descriptor, int index, short value) {
        encodeElement(descriptor, index);
        m(value);
    }

    @Override
    public void O(a1_2 descriptor, int index, byte value) {
        encodeElement(descriptor, index);
        q(value);
    }

    @Override
    public abstract Object Q(vj.a_2 deserializer);

    @Override
    public void S(wj.e_2 descriptor, int index, boolean value) {
        encodeElement(descriptor, index);
        r(value);
    }

    @Override
    public void T(wj.e_2 descriptor, int index, String value) {
        encodeElement(descriptor, index);
        h0(value);
    }

    @Override
    public byte V(a1_2 descriptor, int index) {
        return b0();
    }

    @Override
    public abstract void W(int value);

    @Override
    public short X(a1_2 descriptor, int index) {
        return e0();
    }

    @Override
    public float Y(a1_2 descriptor, int index) {
        return f0();
    }

    @Override
    public String Z(wj.e_2 descriptor, int index) {
        return J();
    }

    @Override
    public abstract void a0(long value);

    @Override
    public abstract byte b0();

    @Override
    public abstract void d0(vj.h_2 serializer, Object value);

    @Override
    public void e(wj.e_2 descriptor, int index, char value) {
        this.encodeElement(descriptor, index);
        this.E(value);
    }

    @Override
    public abstract short e0();

    @Override
    public double f(a1_2 descriptor, int index) {
        return i0();
    }

    @Override
    public abstract float f0();

    @Override
    public void g0(a1_2 descriptor, int index, float value) {
        encodeElement(descriptor, index);
        x(value);
    }

    @Override
    public abstract boolean h();

    @Override
    public abstract void h0(String value);

    @Override
    public abstract char i();

    @Override
    public abstract double i0();

    @Override
    public void j(a1_2 descriptor, int index, double value) {
        encodeElement(descriptor, index);
        l(value);
    }

    @Override
    public void j0(wj.e_2 descriptor, int index, vj.h_2 serializer, Object value) {
        encodeElement(descriptor, index);
        ak.m_2 encoder = (ak.m_2) this;
        // j0 requires this object to be an ak.m_2. A null value goes through d0 only when the
        // serializer's descriptor reports c() as true; otherwise g() is called instead.
        // encodeElement has already run in both branches.
        if (serializer.getDescriptor().c() || value != null) {
            encoder.d0(serializer, value);
        } else {
            encoder.g();
        }
    }

    @Override
    public Object k(wj.e_2 descriptor, int index, vj.b_2 deserializer, Object previousValue) {
        // This is the decoding mirror of j0: it reads through Q when the descriptor's c() holds or
        // M() returns true. Otherwise F() is called and null is returned. previousValue is never
        // consulted.
        if (deserializer.getDescriptor().c() || this.M()) {
            return this.Q(deserializer);
        } else {
            this.F();
            return null;
        }
    }

    @Override
    public int k0(wj.e_2 descriptor, int index) {
        return z();
    }

    @Override
    public abstract void l(double value);

    public abstract List cleanCertificateChain(String hostname, List chain) throws SSLPeerUnverifiedException;

    @Override
    public abstract void m(short value);

    public abstract void encodeJsonElement(ak.k_2 element);

    /**
     * Unlike its siblings, n takes the index first and the descriptor last, but it still calls
     * encodeElement before W.
     */
    @Override
    public void n(int index, int value, wj.e_2 descriptor) {
        encodeElement(descriptor, index);
        W(value);
    }

    public abstract void encodeElement(wj.e_2 descriptor, int index);

    @Override
    public void o(a1_2 descriptor, int index, long value) {
        encodeElement(descriptor, index);
        a0(value);
    }

    public abstract vj.b_2 getContextualSerializer(hj.c_2 type);

    @Override
    public abstract void q(byte value);

    public abstract Path getPath(float startX, float startY, float endX, float endY);

    @Override
    public abstract void r(boolean value);

    public abstract vj.a_2 getPolymorphicDeserializer(String serializedClassName, hj.c_2 baseClass);

    @Override
    public void s(wj.e_2 descriptor, int index, vj.h_2 serializer, Object value) {
        // Unlike j0, s always hands the value to d0, including null, with no descriptor check.
        encodeElement(descriptor, index);
        d0(serializer, value);
    }

    public abstract vj.b_2 getPolymorphicSerializer(Object value, hj.c_2 baseClass);

    @Override
    public long t(a1_2 descriptor, int index) {
        return L();
    }

    public abstract Object execute(d2.a_2 input, ti.d_2 continuation);

    public abstract void release();

    @Override
    public Object v(wj.e_2 descriptor, int index, vj.a_2 deserializer, Object previousValue) {
        return Q(deserializer);
    }

    public abstract void onError(n7.j_2 error);

    @Override
    public boolean w(wj.e_2 descriptor, int index) {
        return h();
    }

    /**
     * Does nothing by default, so subclasses override it only when they need updates.
     */
    public void onUpdate(n8.q_2 update) {}

    @Override
    public abstract void x(float value);

    public abstract void onValue(Object value);

    public abstract void reset();

    @Override
    public abstract int z();

    public abstract void onMessage(String message);
}
