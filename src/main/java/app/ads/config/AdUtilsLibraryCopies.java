/*
 * Collects unrelated static helpers and interface callbacks on one class, AdUtils, whose many
 * singleton instances carry no instance fields and so differ only by identity. The stream helpers
 * read lines or text, and closing goes through closeSafely so that a close failure is suppressed
 * onto an earlier error. The duration helpers pack counts into a long whose low bit tells
 * nanoseconds from milliseconds. Ad-unit lookup walks JSON rules through matchesAnyRegex,
 * applyChainConstraints turns widget chains into solver constraints in two phases, and the rest
 * parse key protos, compare bundles, read fixed-point numbers from buffers and run filter or
 * reduce over script arrays. The only shared mutable state is the instant-app cache held in
 * appContext and isInstantAppCache.
 */
package app.ads.config;

import app.ads.ab2;
import app.ads.am0;
import app.ads.b32;
import app.ads.cc2;
import app.ads.ch1;
import app.ads.cp;
import app.ads.dd2;
import app.ads.de2;
import app.ads.dm0;
import app.ads.e62;
import app.ads.fb2;
import app.ads.fi0;
import app.ads.fr0;
import app.ads.g62;
import app.ads.i2_2;
import app.ads.j32;
import app.ads.j52;
import app.ads.jh1;
import app.ads.jo2;
import app.ads.k62;
import app.ads.l32;
import app.ads.l62;
import app.ads.l70;
import app.ads.le0;
import app.ads.ll1;
import app.ads.m42;
import app.ads.m70;
import app.ads.mo0;
import app.ads.n4_2;
import app.ads.nm1;
import app.ads.p42;
import app.ads.p92;
import app.ads.qo;
import app.ads.r62;
import app.ads.rb2;
import app.ads.s62;
import app.ads.t12;
import app.ads.u22;
import app.ads.v32;
import app.ads.vf2;
import app.ads.w32;
import app.ads.wf2;

import gc.g_2;

import gj.f_2;

import h9.n_2;
import h9.oa_2;
import h9.s4_2;

import i9.n0_2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lb.a0_2;
import lb.e_2;

import o9.s1_2;
import o9.u1_2;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONObject;

import pi.m_2;

import r8.l_2;

import t7.s_2;

import u7.r_2;

import x0.j0_2;

import x2.h_2;

import zi.d_2;

// The library-internal code that the decompiler copied into AdUtils: kept aside from the
// first commit because it does not compile against the served libraries' public API,
// which does this work. Not part of the build (see README, sources left out).
final class AdUtilsLibraryCopies {

/**
 * Implements fourteen interfaces; the override methods further down answer those callbacks, while
 * every static helper can be used without touching any of the instances.
 */
public static class AdUtils implements i2_2, mo0, fr0, l62, e62, j52, ch1, o_2, g_2, pb.a_2, e_2, o9.e_2, s1_2, h_2 {
    /**
     * The application context whose instant-app answer sits in isInstantAppCache; isInstantApp2
     * reuses the cached answer only while the same application context object is passed in,
     * compared with == rather than equals.
     */
    public static Context appContext;
    /**
     * Null means either no answer yet or a lookup that threw before storing one; isInstantApp2
     * clears it before every fresh lookup.
     */
    public static Boolean isInstantAppCache;
    /**
     * AdUtils declares no instance fields, so this and the other numbered instances behave alike
     * and differ only as object identities.
     */
    public static final AdUtils INSTANCE = new AdUtils();
    public static final AdUtils SECOND_INSTANCE = new AdUtils();
    public static final fi0 MODE_ZERO_ENTRY = new fi0(0);
    public static final AdUtils THIRD_INSTANCE = new AdUtils();
    public static final le0 MODE_ONE_ENTRY = new le0(1);
    public static final nm1 MODE_ONE_ALT_ENTRY = new nm1(1);
    public static final AdUtils FOURTH_INSTANCE = new AdUtils();
    /**
     * A zero-length array has no elements to write, so this one object can serve every caller.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final AdUtils FIFTH_INSTANCE = new AdUtils();
    public static final AdUtils SIXTH_INSTANCE = new AdUtils();
    public static final AdUtils SEVENTH_INSTANCE = new AdUtils();
    public static final vf2 DEFAULT_ENTRY = new vf2();
    public static final wf2 DEFAULT_ALT_ENTRY = new wf2();
    public static final AdUtils EIGHTH_INSTANCE = new AdUtils();
    public static final AdUtils NINTH_INSTANCE = new AdUtils();
    public static final AdUtils TENTH_INSTANCE = new AdUtils();
    public static final AdUtils ELEVENTH_INSTANCE = new AdUtils();
    /**
     * Thirty-three full event names, laid out to line up by index with EVENT_SHORT_NAMES: index 1
     * 'ad_click' sits against '_ac', and index 28 'ad_impression' sits against '_ai'.
     */
    public static final String[] EVENT_NAMES = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "app_background", "firebase_campaign"};
    public static final String[] IMPRESSION_EVENT_NAMES = {"ad_impression"};
    /**
     * Also thirty-three entries. The four refund and subscription events keep their full names
     * here, and both 'ga_campaign' (index 15) and 'firebase_campaign' (index 32) pair with '_cmp',
     * so a forward search from '_cmp' back to a full name finds index 15 first.
     */
    public static final String[] EVENT_SHORT_NAMES = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug",
            "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai",
            "_vs", "_ep", "_ab", "_cmp"};
    public static final String[] ECOMMERCE_EVENT_NAMES = {"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    public static final AdUtils TWELFTH_INSTANCE = new AdUtils();
    /**
     * Returned by f() on every call, so all its callers share this one array.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Passes each item of the sequence built over bufferedReader to collector, which was built
     * around lines, then returns lines. The reader is closed on both success and failure, so the
     * caller must not use it afterwards.
     */
    public static final ArrayList readAllLines(BufferedReader bufferedReader) {
        ArrayList<String> lines = new ArrayList<>();
        d_2 collector = new d_2(lines);
        try {
            ij.c_2 sequence = new zi.c_2(bufferedReader);
            for (Iterator it = (!(sequence instanceof ij.a_2) ? new ij.a_2<>(sequence) : sequence).iterator(); it.hasNext();) {
                Object next = it.next();
                collector.invoke(next);
            }
            m_2 unit = m_2.a;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                closeSafely(bufferedReader, th);
            }
        }
        // Reached only on success; passing a null cause makes any close failure propagate out of
        // closeSafely.
        closeSafely(bufferedReader, null);
        return lines;
    }

    /**
     * Copies the reader into a StringWriter 8192 chars at a time until read returns a negative
     * count; an empty reader yields an empty string. Unlike readAllLines, this leaves the reader
     * open for the caller.
     */
    public static final String readAllText(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] cArr = new char[8192];
        while (true) {
            int i = reader.read(cArr);
            if (i < 0) {
                String string = stringWriter.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "buffer.toString()");
                return string;
            }
            stringWriter.write(cArr, 0, i);
        }
    }

    /**
     * Builds a packed duration from an int count. For units that compare at or before SECONDS, the
     * count is converted with b_2.d into NANOSECONDS and shifted left one bit, leaving the low bit
     * 0; a nanosecond count of 5 becomes raw 10. Any other unit goes through durationFromLongUnit.
     */
    public static final long durationFromIntUnit(int i, kj.c_2 unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        if (unit.compareTo(kj.c_2.SECONDS) <= 0) {
            long nanos = com.google.gson.internal.b_2.d(i, unit, kj.c_2.NANOSECONDS) << 1;
            int i2 = kj.a_2.v;
            int i3 = kj.b_2.a;
            return nanos;
        }
        return durationFromLongUnit(i, unit);
    }

    /**
     * Packs a long count. When j lies between -maxInUnit and maxInUnit, it is stored as
     * nanoseconds with the low bit 0. Beyond that bound it is converted to MILLISECONDS with
     * milliseconds.b.convert, passed through eb.b_2.p, and stored by toRawDurationLong with the
     * low bit 1.
     */
    public static final long durationFromLongUnit(long j, kj.c_2 unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        kj.c_2 nanoseconds = kj.c_2.NANOSECONDS;
        // 4611686018426999999 is the nanosecond ceiling; doubled, it is still below
        // Long.MAX_VALUE, so any count up to it survives the one-bit shift. Converting it into
        // unit gives the widest count that can stay in nanoseconds.
        long maxInUnit = com.google.gson.internal.b_2.d(4611686018426999999L, nanoseconds, unit);
        if (new f_2(-maxInUnit, maxInUnit).g(j)) {
            long nanos = com.google.gson.internal.b_2.d(j, unit, nanoseconds) << 1;
            int i = kj.a_2.v;
            int i2 = kj.b_2.a;
            return nanos;
        }
        kj.c_2 milliseconds = kj.c_2.MILLISECONDS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(milliseconds, "targetUnit");
        return toRawDurationLong(eb.b_2.p(milliseconds.b.convert(j, unit.b)));
    }

    /**
     * Reads two boolean flags from r_2.d.c in a fixed order: X4 takes precedence over W4, and
     * m70.e is returned when neither flag is set.
     */
    public static l70 selectFlagPolicy() {
        qo firstFlag = cp.X4;
        r_2 flags = r_2.d;
        if ((Boolean) flags.c.a(firstFlag)) {
            return m70.c;
        }
        qo secondFlag = cp.W4;
        if ((Boolean) flags.c.a(secondFlag)) {
            return m70.a;
        }
        return m70.e;
    }

    /**
     * Returns true as soon as one pattern in the array matches a prefix of str, because lookingAt
     * anchors only at the start: 'abc' matches 'abcdef' but not 'xabc'. With flag F9 on, patterns
     * compile with flag 2, Pattern.CASE_INSENSITIVE. A pattern that fails to compile is logged and
     * skipped, and a null array or null str gives false.
     */
    public static boolean matchesAnyRegex(JSONArray jSONArray, String str) {
        if (jSONArray != null && str != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                String strOptString = jSONArray.optString(i);
                try {
                    qo qoVar = cp.F9;
                    if ((((Boolean) r_2.d.c.a(qoVar)).booleanValue() ? Pattern.compile(strOptString, 2) : Pattern.compile(strOptString))
                            .matcher(str).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    s_2.A.g.f("RtbAdapterMap.hasAtleastOneRegexMatch", e);
                }
            }
        }
        return false;
    }

    // Collects the chains of one orientation and adds their constraints to the solver.
    public static void applyChainConstraints(d0.e_2 container, b0.d_2 system, ArrayList widgets, int orientation) {
        // offset picks the anchor pair in widget.S: orientation 0 uses S[0] and S[1], and any
        // other orientation uses S[2] and S[3]. Each orientation has its own chain count and chain
        // array on the container.
        int offset;
        int chainsSize;
        d0.b_2[] chainsArray;
        if (orientation == 0) {
            chainsSize = container.B0;
            chainsArray = container.E0;
            offset = 0;
        } else {
            chainsSize = container.C0;
            chainsArray = container.D0;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            d0.b_2 chain = chainsArray[chainIndex];
            boolean defined = chain.q;
            i lastTargetVariable = null;
            // The walk that fills the chain's bookkeeping runs once per chain. q is set true after
            // it, so later calls skip straight to adding constraints and reuse the counts and
            // links stored on the chain.
            if (!defined) {
                // anchorOffset comes from chain.l, the chain's own orientation, not from the
                // orientation argument; l equal to 1 gives 2, which matches offset whenever the
                // two orientations agree.
                int anchorOffset = chain.l * 2;
                d0.d_2 widget = chain.a;
                d0.d_2 previous = widget;
                boolean done = false;
                while (!done) {
                    // chain.i counts every widget walked, including those whose j0 is 8, while
                    // chain.j counts only the match-sized ones; i equal to j later means every
                    // widget in the chain is match-sized.
                    chain.i++;
                    d0.d_2[] nextInChain = widget.p0;
                    int chainOrientation = chain.l;
                    // This widget's forward links in p0 and o0 are cleared before the walk refills
                    // them, so after the walk only the links set during this walk remain.
                    nextInChain[chainOrientation] = null;
                    widget.o0[chainOrientation] = null;
                    // Widgets whose j0 equals 8 are still walked and linked, but they never become
                    // b (firstVisible) or d (lastVisible) and never enter the match counts.
                    if (widget.j0 != 8) {
                        if (widget.k(chainOrientation) != 3) {
                            int unusedOrientation = chain.l;
                        }
                        widget.S[anchorOffset].e();
                        d0.c_2[] anchors = widget.S;
                        int endOffset = anchorOffset + 1;
                        anchors[endOffset].e();
                        widget.S[anchorOffset].e();
                        widget.S[endOffset].e();
                        if (chain.b == null) {
                            chain.b = widget;
                        }
                        chain.d = widget;
                        int[] behaviours = widget.V;
                        int orient = chain.l;
                        int behaviour = behaviours[orient];
                        // Behaviour 3 with a match default of 0, 2 or 3 counts toward chain.j, and
                        // only positive weights add to the total k; weights 1 and 2 leave k at 3.
                        // Defaults 0 and 3 also go into list h, where a negative weight sets n and
                        // any other weight sets o.
                        if (behaviour == 3) {
                            int matchDefault = widget.u[orient];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.j++;
                                float weight = widget.n0[orient];
                                if (weight > 0.0F) {
                                    chain.k += weight;
                                }
                                if (widget.j0 != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0F) {
                                        chain.n = true;
                                    } else {
                                        chain.o = true;
                                    }
                                    if (chain.h == null) {
                                        chain.h = new ArrayList<>();
                                    }
                                    chain.h.add(widget);
                                }
                                // f holds the first such match widget and g the latest one; o0
                                // chains them so that each match widget points at the next.
                                if (chain.f == null) {
                                    chain.f = widget;
                                }
                                d0.d_2 lastMatch = chain.g;
                                if (lastMatch != null) {
                                    lastMatch.o0[chain.l] = widget;
                                }
                                chain.g = widget;
                            }
                        }
                    }
                    // p0 links each walked widget to the next one, so the later loops can step
                    // through the chain without re-reading anchors.
                    if (previous != widget) {
                        previous.p0[chain.l] = widget;
                    }
                    // The next widget is the owner of this widget's end-anchor target, accepted
                    // only when that widget's start anchor points straight back here; a one-sided
                    // link ends the chain at the current widget.
                    d0.c_2 endTarget = widget.S[anchorOffset + 1].f;
                    d0.d_2 next;
                    if (endTarget != null) {
                        next = endTarget.d;
                        d0.c_2 startTarget = next.S[anchorOffset].f;
                        if (startTarget == null || startTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                d0.d_2 firstVisible = chain.b;
                if (firstVisible != null) {
                    firstVisible.S[anchorOffset].e();
                }
                d0.d_2 lastVisible = chain.d;
                if (lastVisible != null) {
                    lastVisible.S[anchorOffset + 1].e();
                }
                // c keeps the last widget walked. The head e, whose style and bias govern the
                // chain, is that last widget only when l is 0 and m is set; otherwise it is the
                // first widget, a.
                chain.c = widget;
                if (chain.l == 0 && chain.m) {
                    chain.e = widget;
                } else {
                    chain.e = chain.a;
                }
                // p is set only when the match list held both negative and non-negative weights.
                chain.p = chain.o && chain.n;
            }
            chain.q = true;
            // Constraints are added only when no widget list is given or when the list holds the
            // chain's first widget.
            if (widgets == null || widgets.contains(chain.a)) {
                d0.d_2 first = chain.a;
                d0.d_2 last = chain.c;
                d0.d_2 firstVisible = chain.b;
                d0.d_2 lastVisible = chain.d;
                d0.d_2 head = chain.e;
                float totalWeight = chain.k;
                // wrapContent is true when the container's V entry for this orientation is 2. In
                // that case each widget's start gets a constraint against the container start, and
                // the container end gets one against the last widget's end.
                boolean wrapContent = container.V[orientation] == 2;
                boolean spread;
                boolean spreadInside;
                boolean packed;
                // Head styles 0, 1 and 2 select spread, spread inside and packed. With any other
                // value all three stay false, and of the style blocks below only the
                // single-visible-widget case can still run.
                if (orientation == 0) {
                    int style = head.l0;
                    spread = style == 0;
                    spreadInside = style == 1;
                    packed = style == 2;
                } else {
                    int style = head.m0;
                    spread = style == 0;
                    spreadInside = style == 1;
                    packed = style == 2;
                }
                d0.d_2 widget = first;
                boolean done = false;
                // The first pass visits every widget, visible or not, and ties each start anchor
                // to its target.
                while (!done) {
                    d0.c_2 begin = widget.S[offset];
                    // Start-equality strength is 1 when packed and 4 otherwise. Packed widgets
                    // other than the first and the first visible rise to 8, a non-packed widget
                    // with behaviour 3 and match default 0 uses 5, and the first visible widget of
                    // a packed chain with U[orientation] set uses 5.
                    int strength = packed ? 1 : 4;
                    int margin = begin.e();
                    boolean matchSpread = widget.V[orientation] == 3 && widget.u[orientation] == 0;
                    d0.c_2 beginTarget = begin.f;
                    // For any widget but the first, the target anchor's own e() is added to the
                    // margin; margins 4 and 6 give 10.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.e() + margin;
                    }
                    if (packed && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    d0.c_2 target = begin.f;
                    if (target != null) {
                        // The first visible widget gets the f constraint at strength 6, and every
                        // other widget gets it at 8.
                        if (widget == firstVisible) {
                            system.f(begin.i_2, target.i_2, margin, 6);
                        } else {
                            system.f(begin.i_2, target.i_2, margin, 8);
                        }
                        if (matchSpread && !packed) {
                            strength = 5;
                        }
                        int equalityStrength = widget == firstVisible && packed && widget.U[orientation] ? 5 : strength;
                        system.e(begin.i_2, begin.f.i_2, margin, equalityStrength);
                    }
                    // With wrapContent, a behaviour-3 widget whose j0 is not 8 gets an f
                    // constraint from its end to its start with margin 0, and every widget start
                    // gets an f constraint against the container start at 8.
                    if (wrapContent) {
                        if (widget.j0 != 8 && widget.V[orientation] == 3) {
                            d0.c_2[] anchors = widget.S;
                            system.f(anchors[offset + 1].i_2, anchors[offset].i_2, 0, 5);
                        }
                        system.f(widget.S[offset].i_2, container.S[offset].i_2, 0, 8);
                    }
                    // This uses the same two-way link test as the walk, so the loop stops at the
                    // first widget whose end does not lead to a widget pointing back.
                    d0.c_2 endTarget = widget.S[offset + 1].f;
                    d0.d_2 next;
                    if (endTarget != null) {
                        next = endTarget.d;
                        d0.c_2 nextStartTarget = next.S[offset].f;
                        if (nextStartTarget == null || nextStartTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // The tail needs a visible widget and an end target on the last widget. A
                // non-packed lastVisible with behaviour 3, match default 0 and an end anchored to
                // the container gets an e constraint at 5, and a packed chain gets one at 4 when
                // its end targets the container. The g constraint at 6 then ties lastVisible's end
                // to last's end target with the margin negated.
                if (lastVisible != null) {
                    d0.c_2[] lastAnchors = last.S;
                    int endOffset = offset + 1;
                    if (lastAnchors[endOffset].f != null) {
                        d0.c_2 end = lastVisible.S[endOffset];
                        d0.c_2 endTarget;
                        if ((lastVisible.V[orientation] == 3 && lastVisible.u[orientation] == 0) && !packed
                                && (endTarget = end.f).d == container) {
                            system.e(end.i_2, endTarget.i_2, -end.e(), 5);
                        } else if (packed) {
                            d0.c_2 target = end.f;
                            if (target.d == container) {
                                system.e(end.i_2, target.i_2, -end.e(), 4);
                            }
                        }
                        system.g(end.i_2, last.S[endOffset].f.i_2, -end.e(), 6);
                    }
                }
                // With wrapContent, the container end gets an f constraint against the last
                // widget's end, with margin lastEnd.e() and strength 8.
                if (wrapContent) {
                    d0.c_2[] containerAnchors = container.S;
                    int endOffset = offset + 1;
                    i containerEnd = containerAnchors[endOffset].i_2;
                    d0.c_2 lastEnd = last.S[endOffset];
                    system.f(containerEnd, lastEnd.i_2, lastEnd.e(), 8);
                }
                // Weights are shared among the widgets in h only when at least two are present; a
                // single weighted widget adds no ratio rows.
                ArrayList<d0.d_2> weighted = chain.h;
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // When negative weights exist but no non-negative ones, the total becomes
                        // the match count j and each negative weight is read as 1, so every
                        // weighted widget takes an equal share.
                        if (chain.n && !chain.p) {
                            totalWeight = chain.j;
                        }
                        d0.d_2 lastWeighted = null;
                        float lastWeight = 0.0F;
                        for (int index = 0; index < size; index++) {
                            d0.d_2 current = weighted.get(index);
                            float weight = current.n0[orientation];
                            if (weight < 0.0F) {
                                // When signs are mixed (p), a negative-weight widget gets an e
                                // constraint between its end and start at 4 and is left out of the
                                // ratio rows.
                                if (chain.p) {
                                    d0.c_2[] anchors = current.S;
                                    system.e(anchors[offset + 1].i_2, anchors[offset].i_2, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            // Weight 0 fixes the widget's end to its start at strength 8, and that
                            // widget never becomes the previous weighted widget.
                            if (weight == 0.0F) {
                                d0.c_2[] anchors = current.S;
                                system.e(anchors[offset + 1].i_2, anchors[offset].i_2, 0, 8);
                            } else {
                                if (lastWeighted != null) {
                                    d0.c_2[] previousAnchors = lastWeighted.S;
                                    i previousBegin = previousAnchors[offset].i_2;
                                    int endOffset = offset + 1;
                                    i previousEnd = previousAnchors[endOffset].i_2;
                                    d0.c_2[] currentAnchors = current.S;
                                    i currentBegin = currentAnchors[offset].i_2;
                                    i currentEnd = currentAnchors[endOffset].i_2;
                                    // Read as coefficients that sum to row.b, which is 0, each row
                                    // makes the previous weighted widget's size equal ratio times
                                    // the current one's. Weights 1 and 2 with total 3 give ratio
                                    // (1/3)/(2/3) = 0.5, so the first widget is half as long as
                                    // the second.
                                    b0.b_2 row = system.m();
                                    row.b = 0.0F;
                                    // A zero total weight, or equal weights, falls to the plain 1,
                                    // -1, 1, -1 row, which makes the two sizes equal.
                                    if (totalWeight != 0.0F && lastWeight != weight) {
                                        if (lastWeight == 0.0F) {
                                            row.d.e(previousBegin, 1.0F);
                                            row.d.e(previousEnd, -1.0F);
                                        } else if (weight != 0.0F) {
                                            float ratio = lastWeight / totalWeight / (weight / totalWeight);
                                            row.d.e(previousBegin, 1.0F);
                                            row.d.e(previousEnd, -1.0F);
                                            row.d.e(currentEnd, ratio);
                                            row.d.e(currentBegin, -ratio);
                                        } else {
                                            row.d.e(currentBegin, 1.0F);
                                            row.d.e(currentEnd, -1.0F);
                                        }
                                    } else {
                                        row.d.e(previousBegin, 1.0F);
                                        row.d.e(previousEnd, -1.0F);
                                        row.d.e(currentEnd, 1.0F);
                                        row.d.e(currentBegin, -1.0F);
                                    }
                                    system.c(row);
                                }
                                lastWeight = weight;
                                lastWeighted = current;
                            }
                        }
                    }
                }
                // With a single visible widget, or in any packed chain, the chain is placed as one
                // block. The first visible start and last visible end go to system.b between the
                // outer start and end targets, using the head's bias (g0 for orientation 0, h0
                // otherwise) at strength 7, and only when both targets exist.
                if (firstVisible != null && (firstVisible == lastVisible || packed)) {
                    d0.c_2 begin = first.S[offset];
                    d0.c_2[] lastAnchors = last.S;
                    int endOffset = offset + 1;
                    d0.c_2 end = lastAnchors[endOffset];
                    d0.c_2 beginTarget = begin.f;
                    i beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.i_2;
                    } else {
                        beginTargetVariable = null;
                    }
                    d0.c_2 endTarget = end.f;
                    i endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.i_2;
                    } else {
                        endTargetVariable = null;
                    }
                    d0.c_2 firstBegin = firstVisible.S[offset];
                    if (lastVisible != null) {
                        end = lastVisible.S[endOffset];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        float bias = orientation == 0 ? head.g0 : head.h0;
                        int beginMargin = firstBegin.e();
                        int endMargin = end.e();
                        system.b(firstBegin.i_2, beginTargetVariable, beginMargin, bias, endTargetVariable, end.i_2, endMargin, 7);
                    }
                } else if (spread && firstVisible != null) {
                    int matchCount = chain.j;
                    // allMatched is true when every walked widget was counted as match-sized;
                    // three match widgets give i 3 and j 3. It raises the strength from 5 to 8.
                    boolean allMatched = matchCount > 0 && chain.i == matchCount;
                    d0.d_2 previousVisible = firstVisible;
                    d0.d_2 next;
                    for (d0.d_2 current = previousVisible; current != null; current = next) {
                        // Skips forward past widgets whose j0 is 8 to find the next one that takes
                        // part.
                        for (next = current.p0[orientation]; next != null && next.j0 == 8; next = next.p0[orientation]) {}
                        // Trailing widgets after lastVisible have no visible successor, so they
                        // add no constraint here.
                        if (next != null || current == lastVisible) {
                            d0.c_2 begin = current.S[offset];
                            i beginVariable = begin.i_2;
                            d0.c_2 beginTarget = begin.f;
                            i beginTargetVariable;
                            if (beginTarget != null) {
                                beginTargetVariable = beginTarget.i_2;
                            } else {
                                beginTargetVariable = null;
                            }
                            if (previousVisible != current) {
                                d0.c_2 previousEnd = previousVisible.S[offset + 1];
                                beginTargetVariable = previousEnd.i_2;
                            } else if (current == firstVisible) {
                                d0.c_2 firstBeginTarget = first.S[offset].f;
                                if (firstBeginTarget == null) {
                                    beginTargetVariable = null;
                                } else {
                                    beginTargetVariable = firstBeginTarget.i_2;
                                }
                            }
                            int beginMargin = begin.e();
                            d0.c_2[] currentAnchors = current.S;
                            int endOffset = offset + 1;
                            int endMargin = currentAnchors[endOffset].e();
                            d0.c_2 nextAnchor;
                            i nextVariable;
                            if (next != null) {
                                nextAnchor = next.S[offset];
                                nextVariable = nextAnchor.i_2;
                            } else {
                                nextAnchor = last.S[endOffset].f;
                                if (nextAnchor == null) {
                                    nextVariable = null;
                                } else {
                                    nextVariable = nextAnchor.i_2;
                                }
                            }
                            i endVariable = current.S[endOffset].i_2;
                            if (nextAnchor != null) {
                                endMargin += nextAnchor.e();
                            }
                            // The start margin adds the previous visible widget's end margin.
                            // firstVisible uses only its own start margin, and lastVisible's end
                            // uses only its own end margin instead of endMargin plus the next
                            // anchor's margin.
                            int totalBeginMargin = previousVisible.S[endOffset].e() + beginMargin;
                            if (beginVariable != null && beginTargetVariable != null && nextVariable != null && endVariable != null) {
                                if (current == firstVisible) {
                                    totalBeginMargin = firstVisible.S[offset].e();
                                }
                                system.b(beginVariable, beginTargetVariable, totalBeginMargin, 0.5F, nextVariable, endVariable,
                                        current == lastVisible ? lastVisible.S[endOffset].e() : endMargin, allMatched ? 8 : 5);
                            }
                        }
                        if (current.j0 != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (spreadInside && firstVisible != null) {
                    int matchCount = chain.j;
                    boolean allMatched = matchCount > 0 && chain.i == matchCount;
                    d0.d_2 current = firstVisible;
                    d0.d_2 previousVisible = current;
                    d0.d_2 next;
                    for (; current != null; current = next) {
                        for (next = current.p0[orientation]; next != null && next.j0 == 8; next = next.p0[orientation]) {}
                        if (current != firstVisible && current != lastVisible && next != null) {
                            // For the widget just before lastVisible, next is cleared, so its end
                            // side uses lastVisible's start anchor with the current widget's own
                            // end anchor as the target.
                            if (next == lastVisible) {
                                next = null;
                            }
                            d0.c_2 begin = current.S[offset];
                            i beginVariable = begin.i_2;
                            d0.c_2[] previousAnchors = previousVisible.S;
                            int endOffset = offset + 1;
                            i previousEndVariable = previousAnchors[endOffset].i_2;
                            int beginMargin = begin.e();
                            int endMargin = current.S[endOffset].e();
                            d0.c_2 nextAnchor;
                            i nextVariable;
                            d0.c_2 nextTargetAnchor;
                            i nextTargetVariable;
                            if (next != null) {
                                nextAnchor = next.S[offset];
                                nextVariable = nextAnchor.i_2;
                                nextTargetAnchor = nextAnchor.f;
                                if (nextTargetAnchor == null) {
                                    nextTargetVariable = null;
                                } else {
                                    nextTargetVariable = nextTargetAnchor.i_2;
                                }
                            } else {
                                nextAnchor = lastVisible.S[offset];
                                if (nextAnchor != null) {
                                    nextVariable = nextAnchor.i_2;
                                } else {
                                    nextVariable = null;
                                }
                                nextTargetAnchor = current.S[endOffset];
                                nextTargetVariable = nextTargetAnchor.i_2;
                            }
                            int totalEndMargin = nextAnchor != null ? nextAnchor.e() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.S[endOffset].e() + beginMargin;
                            // Strength is 8 when every widget is match-sized and 4 otherwise.
                            int strength = allMatched ? 8 : 4;
                            if (beginVariable != null && previousEndVariable != null && nextVariable != null && nextTargetVariable != null) {
                                system.b(beginVariable, previousEndVariable, totalBeginMargin, 0.5F, nextVariable, nextTargetVariable, totalEndMargin, strength);
                            }
                        }
                        if (current.j0 != 8) {
                            previousVisible = current;
                        }
                    }
                    // The walk sets b and d under the same test, so lastVisible is non-null
                    // whenever firstVisible is, which this branch requires.
                    d0.c_2 begin = firstVisible.S[offset];
                    d0.c_2 beginTarget = first.S[offset].f;
                    d0.c_2[] lastVisibleAnchors = lastVisible.S;
                    int endOffset = offset + 1;
                    d0.c_2 end = lastVisibleAnchors[endOffset];
                    d0.c_2 endTarget = last.S[endOffset].f;
                    // With several visible widgets, the outer start and end get e constraints at 5
                    // to their targets; with only one, system.b places it with bias 0.5 between
                    // both targets.
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            system.e(begin.i_2, beginTarget.i_2, begin.e(), 5);
                        } else if (endTarget != null) {
                            system.b(begin.i_2, beginTarget.i_2, begin.e(), 0.5F, end.i_2, endTarget.i_2, end.e(), 5);
                        }
                    }
                    if (endTarget != null && firstVisible != lastVisible) {
                        system.e(end.i_2, endTarget.i_2, -end.e(), 5);
                    }
                }
                // For spread and spread inside with at least two visible widgets, the span from
                // firstVisible's start to lastVisible's end is placed with bias 0.5 between the
                // outer targets at strength 5.
                if ((spread || spreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    d0.c_2[] firstAnchors = firstVisible.S;
                    d0.c_2 begin = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    d0.c_2[] lastAnchors = lastVisible.S;
                    int endOffset = offset + 1;
                    d0.c_2 end = lastAnchors[endOffset];
                    d0.c_2 beginTarget = begin.f;
                    i beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.i_2;
                    } else {
                        beginTargetVariable = null;
                    }
                    d0.c_2 endTarget = end.f;
                    i endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.i_2;
                    } else {
                        endTargetVariable = null;
                    }
                    // When widgets follow lastVisible, the end target comes from last's end
                    // anchor. If last has none, the value stays lastTargetVariable, which is still
                    // null, and no constraint is added.
                    if (last != lastVisible) {
                        d0.c_2 lastEndTarget = last.S[endOffset].f;
                        if (lastEndTarget != null) {
                            lastTargetVariable = lastEndTarget.i_2;
                        }
                        endTargetVariable = lastTargetVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstAnchors[endOffset];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.e();
                        int endMargin = lastVisible.S[endOffset].e();
                        system.b(begin.i_2, beginTargetVariable, beginMargin, 0.5F, endTargetVariable, end.i_2, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Returns whether the path exists when isNotBlank accepts it. For any string isNotBlank
     * rejects, it throws gk.a_2 with the message 'path is null', whatever the string holds.
     */
    public static boolean fileExists(String str) throws gk.a_2 {
        if (isNotBlank(str)) {
            return new File(str).exists();
        }
        throw new gk.a_2("path is null");
    }

    /**

    @Override
    public Object a_6() {
        List flagList = u1_2.a_5;
        return oa_2.f.a().v();
    }

    /**
     * Uses p42 whenever p42.f holds a value and rb2 otherwise, both built from the same two key
     * values.
     */
    @Override
    public Object b_5(w3.i key) throws GeneralSecurityException {
        j32 aesKey = (j32) key;
        k62 constructor = l32.a;
        return p42.f.get() != null ? new p42(((cc2) aesKey.v.f).b(), aesKey.w.b())
                : new rb2(((cc2) aesKey.v.f).b(), aesKey.w.b());
    }

    /**
     * Turns a serialized key record into a key object. The type URL must equal the AES-GCM key URL
     * exactly, else IllegalArgumentException. The bytes in serializedKey.c are parsed with dd2.c,
     * and only version 0 passes. Parameters take their c() input from keyProto.J().n() and their
     * output prefix from m42.a(serializedKey.e); the key takes the same J() value through jh1.d
     * plus serializedKey.f.
     */
    @Override
    public w3.i g(r62 serializedKey) throws GeneralSecurityException {
        g62 manager = m42.a;
        if (!serializedKey.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
        }
        try {
            // The parser does not declare de2; this keeps the catch below legal.
            if (false) {
                throw (de2) null;
            }
            p92 keyProto = p92.I(serializedKey.c, dd2.c);
            if (keyProto.F() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            g7.e_2 parametersBuilder = new g7.e_2();
            parametersBuilder.c(keyProto.J().n());
            parametersBuilder.b();
            parametersBuilder.d();
            parametersBuilder.v = m42.a(serializedKey.e);
            b32 parameters = parametersBuilder.e();
            u22 keyBuilder = new u22();
            keyBuilder.a = parameters;
            keyBuilder.b = jh1.d(keyProto.J().f());
            keyBuilder.c = serializedKey.f;
            return keyBuilder.a();
        } catch (de2 unused) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    /**
     * The bundle is ignored. The only effect is a debug log line when the FirebaseCrashlytics tag
     * is loggable at level 3, which is Log.DEBUG.
     */
    @Override
    public void i(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Parses a key template. The type URL from keyTemplate.b.M() must equal the KMS AEAD key URL,
     * the format bytes from L() are parsed, and the output prefix K() must be RAW. The result
     * wraps only the key URI J() of the parsed format.
     */
    @Override
    public t12 j(s62 keyTemplate) throws GeneralSecurityException {
        g62 manager = w32.a;
        if (!keyTemplate.b.M().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ".concat(String.valueOf(keyTemplate.b.M())));
        }
        try {
            // The parser does not declare de2; this keeps the catch below legal.
            if (false) {
                throw (de2) null;
            }
            ab2 keyFormat = ab2.I(keyTemplate.b.L(), dd2.c);
            if (keyTemplate.b.K() != fb2.RAW) {
                throw new GeneralSecurityException(lb.f_2.c("Only key templates with RAW are accepted, but got ",
                        String.valueOf(keyTemplate.b.K()), " with format ", String.valueOf(keyFormat)));
            }
            String keyUri = keyFormat.J();
            return new v32(keyUri);
        } catch (de2 e) {
            // Unlike g, this path keeps the parse error as the cause.
            throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
        }
    }

    /**
     * Wraps the group in j0_2; a null group fails the Kotlin null check before the wrapper is
     * built.
     */
    public static final j0_2 asViewGroupWrapper(ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        return new j0_2(viewGroup);
    }


    /**
     * Synchronized on the class, so two callers of this method never run lookups at once. The
     * cache is keyed by the argument's application context, so an Activity and its Application
     * share one entry, and a different application context forces a new lookup that replaces the
     * old one.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = isInstantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // Cleared before the lookup so that, if the lookup throws, no earlier answer remains to be
        // returned by a later call.
        isInstantAppCache = null;
        // When v8.h_2.a() is true, the PackageManager answers. Otherwise the app counts as instant
        // when the class loader can load the named runtime class.
        if (v8.h_2.a()) {
            isInstantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                isInstantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                isInstantAppCache = Boolean.FALSE;
            }
        }
        // Stored only after the lookup, so a lookup that throws leaves appContext at its former
        // value with an empty cache.
        appContext = applicationContext;
        return isInstantAppCache;
    }


    /**
     * Sets objArr[i] through objArr[i2 - 1] to null. When i is at least i2 nothing changes, and an
     * index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final void fillNullRange(int i, int i2, Object[] objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * The result of setReadOnly is ignored, so a failure to change the file goes unreported.
     */
    public static void markReadOnly(File file) {
        if (file.exists()) {
            file.setReadOnly();
        }
    }

    /**
     * Reads four bytes as a big-endian signed 32-bit integer, regardless of the buffer's byte
     * order, and divides by 2^30 for 30 fractional bits: 1073741824 gives 1.0 and -536870912 gives
     * -0.5. The first byte keeps its sign through the shift, so results run from -2.0 to just
     * below 2.0. Fewer than four remaining bytes throw BufferUnderflowException.
     */
    public static double readFixed30(ByteBuffer byteBuffer) {
        byte[] bArr = new byte[4];
        byteBuffer.get(bArr);
        return ((bArr[3] & 0xff) | ((bArr[0] << 24) & (-16777216)) | ((bArr[1] << 16) & 16711680) | ((bArr[2] << 8) & 65280)) / 1073741824.0d;
    }

    /**
     * Escapes the byte string C-style: bell, backspace, tab, newline, vertical tab, form feed,
     * carriage return, both quote marks and backslash get named escapes, printable ASCII from 32
     * to 126 passes through as is, and everything else becomes a backslash plus three octal
     * digits.
     */
    public static String escapeString(n0_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.k());
        for (int i = 0; i < bytes.k(); i++) {
            int value = bytes.f(i);
            switch (value) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                default:
                    switch (value) {
                        case 34:
                            sb.append("\\\"");
                            break;
                        case 39:
                            sb.append("\\'");
                            break;
                        case 92:
                            sb.append("\\\\");
                            break;
                        default:
                            // Non-printable bytes are written as three-digit octal escapes.
                            if (value < 32 || value > 126) {
                                sb.append('\\');
                                // Only the low eight bits are used: 200 gives the digits 3, 1 and
                                // 0, so \310, and a negative value such as -56 shares those low
                                // bits and yields the same text.
                                sb.append((char) (((value >>> 6) & 3) + 48));
                                sb.append((char) (((value >>> 3) & 7) + 48));
                                value = (value & 7) + 48;
                            }
                            sb.append((char) value);
                            break;
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Scans the rule objects under key str2 in order and returns the effective_ad_unit_id of the
     * first rule whose including patterns match str and whose excluding patterns do not. A rule
     * without an including array never matches, because matchesAnyRegex returns false for null,
     * while a missing excluding array excludes nothing. No match, a null object or a rule without
     * the id all give an empty string.
     */
    public static String findEffectiveAdUnitId(JSONObject jSONObject, String str, String str2) {
        if (jSONObject != null) {
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray(str2);
            if (jSONArrayOptJSONArray != null) {
                for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                    JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i);
                    if (jSONObjectOptJSONObject != null) {
                        JSONArray jSONArrayOptJSONArray2 = jSONObjectOptJSONObject.optJSONArray("including");
                        JSONArray jSONArrayOptJSONArray3 = jSONObjectOptJSONObject.optJSONArray("excluding");
                        if (matchesAnyRegex(jSONArrayOptJSONArray2, str) && !matchesAnyRegex(jSONArrayOptJSONArray3, str)) {
                            return jSONObjectOptJSONObject.optString("effective_ad_unit_id", "");
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Deep equality for bundles: two nulls are equal, and one null is not. Equal sizes plus every
     * key of the first being present in the second mean the key sets are identical. Nested bundles
     * recurse, arrays of any component type compare length and then each element through l_2.a,
     * other values use equals, and a null value equals only a null value under the same key.
     */
    public static boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle == null || bundle2 == null) {
            return bundle == null && bundle2 == null;
        }
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (String str : bundle.keySet()) {
            if (bundle2.containsKey(str)) {
                Object obj = bundle.get(str);
                Object obj2 = bundle2.get(str);
                if (obj != null && obj2 != null) {
                    if (obj instanceof Bundle) {
                        if (!(obj2 instanceof Bundle) || !bundlesEqual((Bundle) obj, (Bundle) obj2)) {
                            return false;
                        }
                    } else if (obj.getClass().isArray()) {
                        int length = Array.getLength(obj);
                        if (!obj2.getClass().isArray() || length != Array.getLength(obj2)) {
                            return false;
                        }
                        for (int i = 0; i < length; i++) {
                            if (!l_2.a(Array.get(obj, i), Array.get(obj2, i))) {
                                return false;
                            }
                        }
                    } else if (!obj.equals(obj2)) {
                        return false;
                    }
                } else {
                    if (obj != null || obj2 != null) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The same four-byte big-endian read as readFixed30 but with 16 fractional bits: 98304 gives
     * 1.5, and results run from -32768.0 to just below 32768.0.
     */
    public static double readFixed16(ByteBuffer byteBuffer) {
        byte[] bArr = new byte[4];
        byteBuffer.get(bArr);
        return ((bArr[3] & 0xff) | ((bArr[0] << 24) & (-16777216)) | ((bArr[1] << 16) & 16711680) | ((bArr[2] << 8) & 65280)) / 65536.0d;
    }

    /**
     * Calls callback on each index where z() holds, passing the element, the index as a number and
     * the array. The callback's result, not the element, is stored at the same index when
     * keepValue is null or the result's g() equals keepValue. A result whose g() equals stopValue
     * ends the scan and returns what was kept so far; a null stopValue never stops it.
     */
    public static h9.d_2 filterArrayValues(h9.d_2 array, b0.c_2 scope, h9.m_2 callback, Boolean stopValue, Boolean keepValue) {
        h9.d_2 result = new h9.d_2();
        Iterator itT = array.t();
        while (itT.hasNext()) {
            int iIntValue = ((Integer) itT.next()).intValue();
            n_2[] arguments = new n_2[3];
            if (array.z(iIntValue)) {
                arguments[0] = array.p(iIntValue);
                arguments[1] = new h9.g_2(Double.valueOf(iIntValue));
                arguments[2] = array;
                n_2 value = callback.a(scope, Arrays.asList(arguments));
                if (value.g().equals(stopValue)) {
                    return result;
                }
                if (keepValue == null || value.g().equals(keepValue)) {
                    result.y(iIntValue, value);
                }
            }
        }
        return result;
    }

    /**
     * Does nothing when both arguments are the same object; otherwise it passes them on to
     * wi.b_2.a.a.
     */
    public static final void addSuppressedException(Throwable th, Throwable th2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "exception");
        if (th != th2) {
            wi.b_2.a.a(th, th2);
        }
    }

    /**
     * Folds the array with the callback from the first argument, optionally starting from the
     * second argument, after s4_2.i and s4_2.j check the list against 1 and 2. Without an initial
     * value, the first element on the walking side seeds the accumulator, and an empty array
     * throws IllegalStateException.
     */
    public static n_2 reduceArray(h9.d_2 array, b0.c_2 scope, ArrayList arguments, boolean fromStart) {
        s4_2.i("reduce", 1, arguments);
        s4_2.j("reduce", 2, arguments);
        n_2 callback = scope.b((n_2) arguments.get(0));
        if (!(callback instanceof h9.h_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        n_2 accumulator;
        if (arguments.size() == 2) {
            accumulator = scope.b((n_2) arguments.get(1));
            if (accumulator instanceof h9.f_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (array.m() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }
        h9.h_2 method = (h9.h_2) callback;
        int size = array.m();
        // Walks forward from 0 to size-1 or backward from size-1 to 0. Going forward over three
        // elements with no initial value, the accumulator starts as element 0, index moves to 1,
        // and the loop visits 1 and 2 while (2 - index) * 1 >= 0; going backward it starts from
        // element 2 and visits 1 and then 0.
        int index = fromStart ? 0 : size - 1;
        int step = -1;
        int end = fromStart ? size - 1 : 0;
        if (fromStart) {
            step = 1;
        }
        if (accumulator == null) {
            accumulator = array.p(index);
            index += step;
        }
        for (; (end - index) * step >= 0; index += step) {
            // Indices where z() is false are skipped and the accumulator carries over them; an
            // h9.f_2 result from the callback aborts the whole fold.
            if (array.z(index)) {
                n_2[] callArguments = new n_2[4];
                callArguments[0] = accumulator;
                callArguments[1] = array.p(index);
                callArguments[2] = new h9.g_2(Double.valueOf(index));
                callArguments[3] = array;
                accumulator = method.a(scope, Arrays.asList(callArguments));
                if (accumulator instanceof h9.f_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    /**
     * Zero gives an empty array, and a negative capacity throws IllegalArgumentException.
     */
    public static final Object[] newObjectArray(int i) {
        if (!(i >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[i];
    }

    /**
     * getInt follows the buffer's byte order and returns a signed value; adding 2^32 to a negative
     * value gives its unsigned reading, so -1 becomes 4294967295.
     */
    public static long readUInt32(ByteBuffer byteBuffer) {
        long j = byteBuffer.getInt();
        return j < 0 ? j + 4294967296L : j;
    }

    public static final t0.f_2 wrapInFlowCollector(lj.i flow) {
        return new t0.f_2<>(flow);
    }

    /**
     * Reads the high word, then the low word. Shifting a high word of 2^31 or more left by 32
     * makes it negative, which is refused with an exception; a high word of 1 and a low word of 2
     * give 4294967298.
     */
    public static long readUInt64(ByteBuffer byteBuffer) {
        long jReadUInt32 = readUInt32(byteBuffer) << 32;
        if (jReadUInt32 < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return jReadUInt32 + readUInt32(byteBuffer);
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Closes closeable if it is present. With th null, a close failure leaves through
     * rethrowUnchecked even when it is a checked IOException; with th set, the failure is attached
     * to th instead, leaving the caller's original error to be thrown.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        addSuppressedException(th, th2);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * true decodes as UTF-8 and false as code page 850; if the JVM lacks the named charset, the
     * platform default charset is used instead.
     */
    public static String decodeBytes(byte[] bArr, boolean z) {
        if (z) {
            try {
                return new String(bArr, "UTF8");
            } catch (UnsupportedEncodingException unused) {
                return new String(bArr);
            }
        }
        try {
            return new String(bArr, "Cp850");
        } catch (UnsupportedEncodingException unused2) {
            return new String(bArr);
        }
    }

    /**
     * Marks a millisecond count by shifting it left one bit and setting the low bit, so 5 ms
     * becomes 11, while nanosecond values keep the low bit at 0.
     */
    public static final long toRawDurationLong(long j) {
        int i = kj.a_2.v;
        int i2 = kj.b_2.a;
        return (j << 1) + 1;
    }

    /**
     * Passes ll1.d(11, null, null) to the target, which must be a dm0 or the cast throws.
     */
    @Override
    public void c(Object target) {
        ((dm0) target).a(ll1.d(11, null, null));
    }

    /**
     * Always throws, so no WebView provider object is ever returned from here.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void d(Object target, n4_2 value) {
        jo2 checkedTarget = (jo2) target;
    }

    @Override
    public String e(String first, String second) {
        return null;
    }

    @Override
    public String[] f() {
        return EMPTY_STRINGS;
    }

    /**
     * Always throws with the same message as createWebView.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Delegates straight to the component factory lambda of AnalyticsConnectorRegistrar.
     */
    @Override
    public Object h(a0_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Builds a new instance on every call, so callers never share one.
     */
    @Override
    public Object k() {
        return new com.google.gson.internal.n_2<>();
    }

    @Override
    public void l(boolean flag, Context context, am0 listener) {}

    // Rethrows a checked exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is,
        // checked or not, with no throws clause needed at the call site. The RuntimeException
        // return type only lets callers write throw in front of the call; the method never returns
        // normally.
        throw (T) thrown;
    }
}
}
