/*
 * Holds one immutable set of ad request values and writes them into a Parcel as numbered fields
 * inside a single object header. The constructor copies each argument into a final field,
 * normalizing only the tags and extraKeywords lists. writeToParcel then emits the fields, mostly
 * through AppUtils helpers whose field numbers ascend, with two floats and the supportedFormats
 * list written by hand. Rebuilding instances is left to the AdResponseParcelCreator held in
 * CREATOR.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import client.AdRequestData;
import client.AdSlotData;
import client.VideoSettings;
import common.SdkVersionInfo;
import parcel.ParcelableBase;

public final class AdResponseParcel extends ParcelableBase {
    /**
     * Android's Parcelable contract requires this public static CREATOR field for unmarshalling.
     */
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();
    /**
     * Written first, as field 1, before any other value.
     */
    public final int versionCode;
    public final Bundle extras;
    public final AdRequestData adRequest;
    public final AdSlotData adSlot;
    public final String adUnitId;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String requestId;
    public final String sessionId;
    public final String versionName;
    public final SdkVersionInfo sdkVersion;
    public final Bundle requestBundle;
    public final int requestMode;
    /**
     * List fields hold raw Lists. extraKeywords and tags are never null after construction, while
     * keywords, supportedFormats, adapterNames and eventNames keep whatever the caller passed,
     * null included.
     */
    public final List keywords;
    public final List extraKeywords;
    public final Bundle adapterBundle;
    public final boolean muted;
    public final int screenWidth;
    public final int screenHeight;
    public final float screenDensity;
    public final String deviceTag;
    public final long requestTime;
    public final String requestJson;
    public final List tags;
    public final String slotName;
    public final NativeOptionsParcel nativeOptions;
    public final long startTime;
    public final String storeId;
    public final float volume;
    public final boolean volumeSet;
    public final int densityDpi;
    public final int orientation;
    public final boolean largeScreen;
    public final String locale;
    public final String region;
    public final boolean trackingAllowed;
    public final int retryCount;
    public final Bundle networkExtras;
    public final String slotUuid;
    public final VideoSettings videoSettings;
    public final boolean renderInBrowser;
    public final Bundle contentInfo;
    public final String contentUrl;
    public final String referrer;
    public final String clientLabel;
    public final boolean clearCookies;
    public final List supportedFormats;
    public final String placement;
    public final List adapterNames;
    public final int priority;
    public final boolean headerBidding;
    public final boolean prefetch;
    public final boolean preloaded;
    public final ArrayList eventNames;
    public final String requestSource;
    public final ExtraSettingsParcel extraSettings;
    public final String traceId;
    public final Bundle extraData;

    /**
     * Parameter order does not follow field order: extraKeywords arrives after nativeOptions, and
     * list fields accept only ArrayList arguments. Callers must therefore match this signature
     * position by position.
     */
    public AdResponseParcel(int versionCode, Bundle extras, AdRequestData adRequest, AdSlotData adSlot, String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String requestId, String sessionId, String versionName, SdkVersionInfo sdkVersion, Bundle requestBundle, int requestMode, ArrayList keywords, Bundle adapterBundle, boolean muted, int screenWidth, int screenHeight, float screenDensity, String deviceTag, long requestTime, String requestJson, ArrayList tags, String slotName, NativeOptionsParcel nativeOptions, ArrayList extraKeywords, long startTime, String storeId, float volume, boolean volumeSet, int densityDpi, int orientation, boolean largeScreen, String locale, String region, boolean trackingAllowed, int retryCount, Bundle networkExtras, String slotUuid, VideoSettings videoSettings, boolean renderInBrowser, Bundle contentInfo, String contentUrl, String referrer, String clientLabel, boolean clearCookies, ArrayList supportedFormats, String placement, ArrayList adapterNames, int priority, boolean headerBidding, boolean prefetch, boolean preloaded, ArrayList eventNames, String requestSource, ExtraSettingsParcel extraSettings, String traceId, Bundle extraData) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.adRequest = adRequest;
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.versionName = versionName;
        this.sdkVersion = sdkVersion;
        this.requestBundle = requestBundle;
        this.requestMode = requestMode;
        // Stored as passed, so the field shares the caller's ArrayList and may be null.
        this.keywords = keywords;
        // A null list becomes the shared empty list. Otherwise the field is a read-only view, so
        // later changes to the caller's ArrayList still show through.
        this.extraKeywords = extraKeywords == null ? Collections.emptyList() : Collections.unmodifiableList(extraKeywords);
        this.adapterBundle = adapterBundle;
        this.muted = muted;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.screenDensity = screenDensity;
        this.deviceTag = deviceTag;
        this.requestTime = requestTime;
        this.requestJson = requestJson;
        // Same normalization as extraKeywords: null becomes an empty list, and anything else
        // becomes a read-only view.
        this.tags = tags == null ? Collections.emptyList() : Collections.unmodifiableList(tags);
        this.slotName = slotName;
        this.nativeOptions = nativeOptions;
        this.startTime = startTime;
        this.storeId = storeId;
        this.volume = volume;
        this.volumeSet = volumeSet;
        this.densityDpi = densityDpi;
        this.orientation = orientation;
        this.largeScreen = largeScreen;
        this.locale = locale;
        this.region = region;
        this.trackingAllowed = trackingAllowed;
        this.retryCount = retryCount;
        this.networkExtras = networkExtras;
        this.slotUuid = slotUuid;
        this.videoSettings = videoSettings;
        this.renderInBrowser = renderInBrowser;
        this.contentInfo = contentInfo;
        this.contentUrl = contentUrl;
        this.referrer = referrer;
        this.clientLabel = clientLabel;
        this.clearCookies = clearCookies;
        this.supportedFormats = supportedFormats;
        this.placement = placement;
        this.adapterNames = adapterNames;
        this.priority = priority;
        this.headerBidding = headerBidding;
        this.prefetch = prefetch;
        this.preloaded = preloaded;
        this.eventNames = eventNames;
        this.requestSource = requestSource;
        this.extraSettings = extraSettings;
        this.traceId = traceId;
        this.extraData = extraData;
    }

    /**
     * Field numbers are not tied to declaration order: volumeSet, declared beside volume, is
     * written as 40, between locale (39) and region (41). The flags argument is forwarded only to
     * nested Parcelable writes.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be handed to endObjectHeader after the last field, so
        // every field write has to stay between these two calls.
        int header = AppUtils.beginObjectHeader(parcel, 20293);
        AppUtils.writeIntField(parcel, 1, this.versionCode);
        AppUtils.writeBundleField(parcel, 2, this.extras);
        // Nested Parcelables receive the caller's flags; bundles, strings and primitives take
        // none.
        AppUtils.writeParcelableField(parcel, 3, this.adRequest, flags);
        AppUtils.writeParcelableField(parcel, 4, this.adSlot, flags);
        AppUtils.writeStringField(parcel, 5, this.adUnitId);
        AppUtils.writeParcelableField(parcel, 6, this.applicationInfo, flags);
        AppUtils.writeParcelableField(parcel, 7, this.packageInfo, flags);
        AppUtils.writeStringField(parcel, 8, this.requestId);
        AppUtils.writeStringField(parcel, 9, this.sessionId);
        AppUtils.writeStringField(parcel, 10, this.versionName);
        AppUtils.writeParcelableField(parcel, 11, this.sdkVersion, flags);
        AppUtils.writeBundleField(parcel, 12, this.requestBundle);
        AppUtils.writeIntField(parcel, 13, this.requestMode);
        // keywords may be null here, since the constructor does not normalize it.
        AppUtils.writeStringListField(parcel, 14, this.keywords);
        AppUtils.writeBundleField(parcel, 15, this.adapterBundle);
        AppUtils.writeBooleanField(parcel, 16, this.muted);
        AppUtils.writeIntField(parcel, 18, this.screenWidth);
        AppUtils.writeIntField(parcel, 19, this.screenHeight);
        // The density float is written inline: a precomputed header int goes first and the raw
        // float right after it, so the two writes must stay together and in this order.
        float density = this.screenDensity;
        parcel.writeInt(262164);
        parcel.writeFloat(density);
        AppUtils.writeStringField(parcel, 21, this.deviceTag);
        AppUtils.writeLongField(parcel, 25, this.requestTime);
        AppUtils.writeStringField(parcel, 26, this.requestJson);
        AppUtils.writeStringListField(parcel, 27, this.tags);
        AppUtils.writeStringField(parcel, 28, this.slotName);
        AppUtils.writeParcelableField(parcel, 29, this.nativeOptions, flags);
        AppUtils.writeStringListField(parcel, 30, this.extraKeywords);
        AppUtils.writeLongField(parcel, 31, this.startTime);
        AppUtils.writeStringField(parcel, 33, this.storeId);
        // Volume uses the same inline header-then-float pattern as screenDensity, with its own
        // precomputed header int.
        float volumeValue = this.volume;
        parcel.writeInt(262178);
        parcel.writeFloat(volumeValue);
        AppUtils.writeIntField(parcel, 35, this.densityDpi);
        AppUtils.writeIntField(parcel, 36, this.orientation);
        AppUtils.writeBooleanField(parcel, 37, this.largeScreen);
        AppUtils.writeStringField(parcel, 39, this.locale);
        AppUtils.writeBooleanField(parcel, 40, this.volumeSet);
        AppUtils.writeStringField(parcel, 41, this.region);
        AppUtils.writeBooleanField(parcel, 42, this.trackingAllowed);
        AppUtils.writeIntField(parcel, 43, this.retryCount);
        AppUtils.writeBundleField(parcel, 44, this.networkExtras);
        AppUtils.writeStringField(parcel, 45, this.slotUuid);
        AppUtils.writeParcelableField(parcel, 46, this.videoSettings, flags);
        AppUtils.writeBooleanField(parcel, 47, this.renderInBrowser);
        AppUtils.writeBundleField(parcel, 48, this.contentInfo);
        AppUtils.writeStringField(parcel, 49, this.contentUrl);
        AppUtils.writeStringField(parcel, 50, this.referrer);
        AppUtils.writeStringField(parcel, 51, this.clientLabel);
        AppUtils.writeBooleanField(parcel, 52, this.clearCookies);
        // The raw supportedFormats list is treated as List<Integer>. Each element is unboxed with
        // intValue, so elements must be non-null Integers.
        List<Integer> list = this.supportedFormats;
        // A null list writes nothing for field 53. An empty list, by contrast, writes a header and
        // a count of 0.
        if (list != null) {
            // A nested header brackets the count and the ints. For example, a list holding 1 and 3
            // writes the count 2, then 1, then 3, before endObjectHeader closes it.
            int listHeader = AppUtils.beginObjectHeader(parcel, 53);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt(list.get(index).intValue());
            }
            AppUtils.endObjectHeader(parcel, listHeader);
        }
        AppUtils.writeStringField(parcel, 54, this.placement);
        AppUtils.writeStringListField(parcel, 55, this.adapterNames);
        AppUtils.writeIntField(parcel, 56, this.priority);
        AppUtils.writeBooleanField(parcel, 57, this.headerBidding);
        AppUtils.writeBooleanField(parcel, 58, this.prefetch);
        AppUtils.writeBooleanField(parcel, 59, this.preloaded);
        AppUtils.writeStringListField(parcel, 60, this.eventNames);
        AppUtils.writeStringField(parcel, 61, this.requestSource);
        AppUtils.writeParcelableField(parcel, 63, this.extraSettings, flags);
        AppUtils.writeStringField(parcel, 64, this.traceId);
        AppUtils.writeBundleField(parcel, 65, this.extraData);
        // Closes the outer header after the last field, 65.
        AppUtils.endObjectHeader(parcel, header);
    }
}
