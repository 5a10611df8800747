/*
 * Gathers standalone helpers that hold no state of their own: key serialization and AES-GCM
 * primitive construction, reflective loading of an extractor and a cipher, styleable attribute
 * arrays for views, CPU architecture detection, ad debug-logging enablement, FLAC frame-header
 * checks, color blending, permission and app-op checks, web-feature lookup, and word-shingle
 * hashing. Architecture detection reads a native library's ELF header through elfCpuArch and falls
 * back to the device ABI, with logArchDiagnostics reporting the evidence when detection fails.
 * Frame-header validation calls decodeBlockSize while it consumes header bytes, so the reader's
 * position moves in step with the checks. The debug-logging path reads a setting and a
 * lock-guarded flag, then hands the pending update to enqueueUpdate. The shingle helpers build a
 * phrase from words, hash its tokens and keep a bounded priority queue that the caller owns
 * between calls.
 */
package app.ads

import app.ads.client.DebugLogState
import app.ads.client.ErrorLogger
import app.ads.concurrent.PendingResult
import app.ads.debug.DebugLogUpdater
import app.ads.flags.ConfigHolder
import app.ads.registry.RegistryConfigProvider
import app.ads.registry.RegistryConstants
import app.ads.tasks.Resettable
import app.ads.tasks.TaskFinisher
import app.ads.tasks.TaskStarter
import app.compat.appops.AppOpsApi23
import app.compat.appops.AppOpsApi29
import app.compat.util.ObjectsHelper
import app.crypto.CryptoKey
import app.media.ExtractorConstructorSupplier
import app.player.PlayerConfig
import app.ui.OutlinePath
import app.webview.SupportedFeature
import app.webview.WebFeatureDefaults
import app.webview.WebFeatures

// The library-internal code that the decompiler copied into AppUtils: kept aside from the
// first commit because it does not compile against the served libraries' public API,
// which does this work. Not part of the build (see README, sources left out).
internal object AppUtilsLibraryCopies {

    /**
     * Turns an HMAC key into its serialized proto form. The key's parameters and raw bytes go into
     * an HMAC key message, which is wrapped with its type URL, the symmetric key-material kind,
     * the output prefix type derived from the key's variant, and the key's id requirement. Any
     * other key type fails the cast with ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    fun createHmacKey(key: CryptoKey): SerializedKey {
        val hmacKey = key as HmacSecretKey
        val builder = HmacKeyProto.newBuilder()
        val params = HmacKeySerialization.toProtoParams(hmacKey.parameters)
        // Protobuf-lite builders must copy their instance before a field is set directly on it, so
        // that a message already built from this builder is not changed; each direct setter here
        // is preceded by this call.
        builder.copyOnWrite()
        HmacKeyProto.setParams(builder.instance as HmacKeyProto, params)
        // The secret bytes are copied into a byte string from offset 0 over their full length.
        val keyBytes = hmacKey.keyBytes.toBytes()
        val keyValue = ProtoByteString.copyFrom(keyBytes, 0, keyBytes.size)
        builder.copyOnWrite()
        HmacKeyProto.setKeyValue(builder.instance as HmacKeyProto, keyValue)
        return SerializedKey.create(
            "type.googleapis.com/google.crypto.tink.HmacKey",
            (builder.build() as HmacKeyProto).toByteString(),
            KeyMaterialKind.SYMMETRIC,
            HmacKeySerialization.OUTPUT_PREFIX_CONVERTER.toProtoEnum(hmacKey.parameters.variant) as PrefixType,
            hmacKey.idRequirement
        )
    }

    /**
     * Serializes AES-GCM parameters as a key template: the type URL, a key-format message that
     * carries only the key size in bytes, and the output prefix type mapped from the parameters'
     * variant. No key material is involved, only its size.
     */
    @Throws(GeneralSecurityException::class)
    fun createAesGcmKey(format: KeyParameters): SerializedParameters {
        val parameters = format as AesGcmKeyParameters
        val template = KeyTemplateProto.newBuilder()
        template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey")
        val keyFormat = AesGcmKeyFormatProto.newBuilder()
        val keySize = parameters.keySizeBytes
        keyFormat.copyOnWrite()
        AesGcmKeyFormatProto.setKeySize(keyFormat.instance as AesGcmKeyFormatProto, keySize)
        template.setValue((keyFormat.build() as AesGcmKeyFormatProto).toByteString())
        template.setOutputPrefixType(AesGcmSerialization.toProtoOutputPrefixType(parameters.variant))
        return SerializedParameters.create(template.build() as KeyTemplateProto)
    }

    /**
     * Builds the AEAD primitive for an AES-GCM key from its raw key bytes and its output prefix;
     * which of the two implementations is returned depends only on whether the thread-local cipher
     * lookup yields a value on the calling thread.
     */
    @Throws(GeneralSecurityException::class)
    fun createAeadPrimitive(key: CryptoKey): Any {
        val aesGcmKey = key as AesGcmSecretKey
        AesGcmPrimitives.CONSTRUCTOR
        // Prefer the cipher-backed implementation when a thread-local cipher is available.
        return if (CipherCache.LOCAL_CIPHER.get() != null) {
            AesGcmAead((aesGcmKey.keyBytes.data as ByteArrayWrapper).toByteArray(), aesGcmKey.outputPrefix.toByteArray())
        } else {
            FallbackAesGcmAead(
                (aesGcmKey.keyBytes.data as ByteArrayWrapper).toByteArray(),
                aesGcmKey.outputPrefix.toByteArray()
            )
        }
    }

    /**
     * Loads the MIDI extractor by name at run time, so calling code needs no compile-time
     * reference to that class. It throws ClassNotFoundException when the class is absent,
     * ClassCastException from asSubclass when it is not an Extractor, and NoSuchMethodException
     * when it has no public no-argument constructor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun getExtractorConstructor(): Constructor<*> {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java)
            .getConstructor()
    }

    /**
     * Accepts any object, but only an AdResource can be released; anything else throws
     * ClassCastException.
     */
    fun releaseResource(resource: Any) {
        (resource as AdResource).release()
    }

    /**
     * With a null provider the transformation is resolved through the platform's provider search;
     * with a provider given, only that provider is asked. Both forms throw when the algorithm or
     * padding is unknown.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getCipherInstance(transformation: String, provider: Provider?): Any {
        return if (provider == null) Cipher.getInstance(transformation) else Cipher.getInstance(
            transformation, provider
        )
    }

    fun applyTransform(
        startValue: Float,
        endValue: Float,
        update: OutlinePath
    ) {
        throw NullPointerException()
    }

        /**
         * Styleable index arrays: when one is passed to obtainStyledAttributes, each attribute's
         * position here is the index used to read it from the returned TypedArray. Reordering or
         * removing an entry shifts every later index, and the platform expects these ids in
         * ascending order.
         */
        @JvmField
        val LOTTIE_ANIMATION_VIEW_ATTRS = intArrayOf(
            R.attr.lottie_asyncUpdates,
            R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_clipTextToBoundingBox,
            R.attr.lottie_clipToCompositionBounds,
            R.attr.lottie_colorFilter,
            R.attr.lottie_defaultFontFileExtension,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_ignoreDisabledSystemAnimations,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_speed,
            R.attr.lottie_url,
            R.attr.lottie_useCompositionFrameRate
        )

        /**
         * The same index rule applies: badgeGravity, third in the list, is read at index 2 of the
         * TypedArray obtained with this array.
         */
        @JvmField
        val BADGE_ATTRS = intArrayOf(
            R.attr.autoAdjustToWithinGrandparentBounds,
            R.attr.backgroundColor,
            R.attr.badgeGravity,
            R.attr.badgeHeight,
            R.attr.badgeRadius,
            R.attr.badgeShapeAppearance,
            R.attr.badgeShapeAppearanceOverlay,
            R.attr.badgeText,
            R.attr.badgeTextAppearance,
            R.attr.badgeTextColor,
            R.attr.badgeVerticalPadding,
            R.attr.badgeWidePadding,
            R.attr.badgeWidth,
            R.attr.badgeWithTextHeight,
            R.attr.badgeWithTextRadius,
            R.attr.badgeWithTextShapeAppearance,
            R.attr.badgeWithTextShapeAppearanceOverlay,
            R.attr.badgeWithTextWidth,
            R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText,
            R.attr.largeFontVerticalOffsetAdjustment,
            R.attr.maxCharacterCount,
            R.attr.maxNumber,
            R.attr.number,
            R.attr.offsetAlignmentMode,
            R.attr.verticalOffset,
            R.attr.verticalOffsetWithText
        )

        /**
         * carousel_infinite sits at position 5, so that is its TypedArray index.
         */
        @JvmField
        val CAROUSEL_ATTRS = intArrayOf(
            R.attr.carousel_alignment,
            R.attr.carousel_backwardTransition,
            R.attr.carousel_emptyViewsBehavior,
            R.attr.carousel_firstView,
            R.attr.carousel_forwardTransition,
            R.attr.carousel_infinite,
            R.attr.carousel_nextState,
            R.attr.carousel_previousState,
            R.attr.carousel_touchUpMode,
            R.attr.carousel_touchUp_dampeningFactor,
            R.attr.carousel_touchUp_velocityThreshold
        )

        /**
         * Framework attributes lead because their ids are lower than the app's and the ids must
         * ascend; a framework attribute added later belongs among them and moves every app
         * attribute's index up by one.
         */
        @JvmField
        val AUTO_COMPLETE_TEXT_VIEW_ATTRS = intArrayOf(
            android.R.attr.inputType, android.R.attr.popupElevation,
            R.attr.dropDownBackgroundTint,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
        )

        /**
         * The four framework entries take indices 0 to 3, so bottomInsetScrimEnabled is read at
         * index 4.
         */
        @JvmField
        val NAVIGATION_VIEW_ATTRS = intArrayOf(
            android.R.attr.layout_gravity, android.R.attr.background,
            android.R.attr.fitsSystemWindows, android.R.attr.maxWidth,
            R.attr.bottomInsetScrimEnabled,
            R.attr.dividerInsetEnd,
            R.attr.dividerInsetStart,
            R.attr.drawerLayoutCornerSize,
            R.attr.elevation,
            R.attr.headerLayout,
            R.attr.itemBackground,
            R.attr.itemHorizontalPadding,
            R.attr.itemIconPadding,
            R.attr.itemIconSize,
            R.attr.itemIconTint,
            R.attr.itemMaxLines,
            R.attr.itemRippleColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemShapeFillColor,
            R.attr.itemShapeInsetBottom,
            R.attr.itemShapeInsetEnd,
            R.attr.itemShapeInsetStart,
            R.attr.itemShapeInsetTop,
            R.attr.itemTextAppearance,
            R.attr.itemTextAppearanceActiveBoldEnabled,
            R.attr.itemTextColor,
            R.attr.itemVerticalPadding,
            R.attr.menu,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.subheaderColor,
            R.attr.subheaderInsetEnd,
            R.attr.subheaderInsetStart,
            R.attr.subheaderTextAppearance,
            R.attr.topInsetScrimEnabled
        )

        /**
         * Seven framework attributes take indices 0 to 6, so boxBackgroundColor is read at index
         * 7.
         */
        @JvmField
        val TEXT_INPUT_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            R.attr.boxBackgroundColor,
            R.attr.boxBackgroundMode,
            R.attr.boxCollapsedPaddingTop,
            R.attr.boxCornerRadiusBottomEnd,
            R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd,
            R.attr.boxCornerRadiusTopStart,
            R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor,
            R.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused,
            R.attr.counterEnabled,
            R.attr.counterMaxLength,
            R.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance,
            R.attr.counterTextColor,
            R.attr.cursorColor,
            R.attr.cursorErrorColor,
            R.attr.endIconCheckable,
            R.attr.endIconContentDescription,
            R.attr.endIconDrawable,
            R.attr.endIconMinSize,
            R.attr.endIconMode,
            R.attr.endIconScaleType,
            R.attr.endIconTint,
            R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription,
            R.attr.errorEnabled,
            R.attr.errorIconDrawable,
            R.attr.errorIconTint,
            R.attr.errorIconTintMode,
            R.attr.errorTextAppearance,
            R.attr.errorTextColor,
            R.attr.expandedHintEnabled,
            R.attr.helperText,
            R.attr.helperTextEnabled,
            R.attr.helperTextTextAppearance,
            R.attr.helperTextTextColor,
            R.attr.hintAnimationEnabled,
            R.attr.hintEnabled,
            R.attr.hintTextAppearance,
            R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription,
            R.attr.passwordToggleDrawable,
            R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint,
            R.attr.passwordToggleTintMode,
            R.attr.placeholderText,
            R.attr.placeholderTextAppearance,
            R.attr.placeholderTextColor,
            R.attr.prefixText,
            R.attr.prefixTextAppearance,
            R.attr.prefixTextColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.startIconCheckable,
            R.attr.startIconContentDescription,
            R.attr.startIconDrawable,
            R.attr.startIconMinSize,
            R.attr.startIconScaleType,
            R.attr.startIconTint,
            R.attr.startIconTintMode,
            R.attr.suffixText,
            R.attr.suffixTextAppearance,
            R.attr.suffixTextColor
        )

        /**
         * Decides the CPU architecture in two stages: first from the ELF header of the first
         * native library found in the app's lib folder, and, only when that stage yields UNKNOWN,
         * from the ABI the device reports. Every path reports the final value's name as event 5018
         * before returning.
         */
        @JvmStatic
        fun detectArchitecture(context: Context, gq: EventReporter): CpuArchitecture {
            // The folder is dataDir/lib; when it is missing, or holds no file ending in .so, the
            // result stays UNKNOWN and a 5017 event records which of the two cases happened.
            val v9 = File(File(context.applicationInfo.dataDir), "lib")
            var architecture: CpuArchitecture
            if (v9.exists()) {
                // Flag 2 is Pattern.CASE_INSENSITIVE, so a name ending in .SO matches too. Only
                // the first file of the listing is inspected, and listFiles gives no order
                // guarantee.
                val libraries = v9.listFiles(RegexFileFilter(Pattern.compile(".*\\.so$", 2)))
                if (libraries != null && libraries.isNotEmpty()) {
                    // A read error ends in UNSUPPORTED rather than UNKNOWN, so the device-ABI
                    // fallback below is skipped; the same holds for a library whose ELF machine is
                    // not recognised.
                    architecture = try {
                        elfCpuArch(libraries[0], gq)
                    } catch (ioe: IOException) {
                        logArchDiagnostics(null, ioe.toString(), gq)
                        CpuArchitecture.UNSUPPORTED
                    }
                } else {
                    architecture = CpuArchitecture.UNKNOWN
                    gq.reportEvent(5017, "No .so")
                }
            } else {
                architecture = CpuArchitecture.UNKNOWN
                gq.reportEvent(5017, "No lib/");
            }
            if (architecture == CpuArchitecture.UNKNOWN) {
                // The system property is used as is only when it is one of these two values;
                // otherwise the first entry of SUPPORTED_ABIS is preferred, with CPU_ABI, then
                // CPU_ABI2, used when that field is missing or empty.
                val architectureSetoSubList = HashSet<String?>(listOf("i686", "armv71"))
                var systemProperty: String? = System.getProperty(StringUtils.stringAt(21))
                if (TextUtils.isEmpty(systemProperty) || !architectureSetoSubList.contains(systemProperty)) {
                    var b = false
                    try {
                        // SUPPORTED_ABIS is read by reflection, so a missing or inaccessible field
                        // only costs an exception report and falls through to CPU_ABI.
                        val field = Build::class.java.getField("SUPPORTED_ABIS")
                        @Suppress("UNCHECKED_CAST")
                        val parcelables = field.get(null) as Array<String>?
                        if (parcelables != null && parcelables.size > 0) {
                            // b records that SUPPORTED_ABIS supplied a value; for example
                            // ["arm64-v8a", "armeabi-v7a"] gives "arm64-v8a" and so ARM64 below.
                            b = true
                            systemProperty = parcelables[0]
                        }
                    } catch (e: NoSuchFieldException) {
                        gq.reportException(2024, 0L, e)
                    } catch (e: IllegalAccessException) {
                        gq.reportException(2024, 0L, e)
                    }
                    if (!b) {
                        systemProperty = Build.CPU_ABI
                        if (systemProperty == null) {
                            systemProperty = Build.CPU_ABI2
                        }
                    }
                }
                // Names compare case-insensitively; an empty value, or any name not listed here,
                // gives UNSUPPORTED plus a diagnostics event carrying that value or "Empty dev
                // arch".
                if (TextUtils.isEmpty(systemProperty)) {
                    architecture = CpuArchitecture.UNSUPPORTED
                    logArchDiagnostics(null, "Empty dev arch", gq)
                } else if (systemProperty.equals("i686", true) || systemProperty.equals("x86", true)) {
                    architecture = CpuArchitecture.X86
                } else if (systemProperty.equals("x86_64", true)) {
                    architecture = CpuArchitecture.X86_64
                } else if (systemProperty.equals("arm64-v8a", true)) {
                    architecture = CpuArchitecture.ARM64
                } else if (systemProperty.equals("armeabi-v7a", true) || systemProperty.equals("armv71", true)) {
                    architecture = CpuArchitecture.ARM7
                } else if (systemProperty.equals("riscv64", true)) {
                    architecture = CpuArchitecture.RISCV64
                } else {
                    architecture = CpuArchitecture.UNSUPPORTED;
                    logArchDiagnostics(null, systemProperty, gq)
                }
            }
            gq.reportEvent(5018, architecture.name);
            return architecture
        }

        // Reads the ELF header of a native library and maps its machine field to an architecture.
        private fun elfCpuArch(lib: File, gq: EventReporter): CpuArchitecture {
            // The stream is closed by use on every return path. The first 20 bytes cover the ELF
            // identification and the 16-bit machine field at offsets 18 and 19; a file shorter
            // than that gives UNSUPPORTED without a diagnostics event.
            FileInputStream(lib).use { file ->
                val byteArray = ByteArray(20)
                if (file.read(byteArray) == 20) {
                    val byteArray2 = byteArrayOf(0, 0)
                    // Byte 5 is the ELF data-encoding field, where 2 means big-endian; such files
                    // skip the lookup and go straight to diagnostics.
                    if (byteArray[5].toInt() != 2) {
                        // The machine field is little-endian, so its two bytes are swapped into a
                        // big-endian buffer: bytes 18 and 19 holding 0xB7 and 0x00 give 183, which
                        // maps to ARM64.
                        byteArray2[0] = byteArray[19]
                        byteArray2[1] = byteArray[18]
                        when (ByteBuffer.wrap(byteArray2).getShort().toInt()) {
                            // These are the ELF machine numbers for x86, 32-bit ARM, x86-64,
                            // AArch64 and RISC-V; any other value falls through to diagnostics
                            // with the raw 20 bytes.
                            3 -> return CpuArchitecture.X86
                            40 -> return CpuArchitecture.ARM7
                            62 -> return CpuArchitecture.X86_64
                            183 -> return CpuArchitecture.ARM64
                            243 -> return CpuArchitecture.RISCV64
                        }
                    }
                    logArchDiagnostics(byteArray, null, gq)
                }
                return CpuArchitecture.UNSUPPORTED
            }
        }

        /**
         * Builds one semicolon-separated line with the device's ABI information and, when given,
         * the raw ELF header bytes and a debug text, then reports it as event 4007. A reflection
         * failure on SUPPORTED_ABIS drops only that section.
         */
        @JvmStatic
        fun logArchDiagnostics(bs: ByteArray?, s: String?, gq: EventReporter) {
            val stringBuilderApply = StringBuilder().apply {
                append("os.arch:").append(System.getProperty(StringUtils.stringAt(21))).append(";")
                try {
                    @Suppress("UNCHECKED_CAST")
                    val g = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String>?
                    if (g != null) {
                        append("supported_abis:").append(Arrays.toString(g)).append(";")
                    }
                } catch (e: NoSuchFieldException) {
                } catch (e: IllegalAccessException) {
                }
            }.append("CPU_ABI:")
                .append(Build.CPU_ABI).append(";").append("CPU_ABI2:").append(Build.CPU_ABI2)
                .append(";")
            // Null arguments leave their sections out; a call with only s set to "Empty dev arch"
            // ends the line with "dbg:Empty dev arch;".
            bs?.let { stringBuilderApply.append("ELF:").append(
                Arrays.toString(
                    it
                )
            ).append(";") }
            s?.let { stringBuilderApply.append("dbg:").append(it).append(";") }
            gq.reportEvent(4007, stringBuilderApply.toString());
        }

        /**
         * Turns on ad debug logging only when three conditions hold: the debug-logging flag is
         * true, the device's developer settings are on (a nonzero Settings.Global value), and
         * logging is not already enabled. In every other case nothing changes.
         */
        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            if (AdFlags.DEBUG_LOGGING_ENABLED.get() as Boolean) {
                val setting: Int
                try {
                    // Reading the global setting can throw; the failure is logged and the method
                    // returns without starting an update.
                    setting = Settings.Global.getInt(
                        context.contentResolver, "development_settings_enabled", 0
                    )
                } catch (e: Exception) {
                    ErrorLogger.error("Fail to determine debug setting.", e);
                    return
                }
                if (setting != 0) {
                    // The enabled flag is read while holding DebugLogState.LOCK; the update below
                    // starts after the lock is released.
                    val enabled = synchronized(DebugLogState.LOCK) {
                        DebugLogState.isEnabled
                    }
                    if (!enabled) {
                        // The update returns a pending result that this method does not wait for;
                        // its outcome is only seen through the callback added in enqueueUpdate.
                        val c = DebugLogUpdater(context).update();
                        ErrorLogger.info("Updating ad debug logging enablement.")
                        enqueueUpdate(c, "AdDebugLogUpdater.updateEnablement")
                    }
                }
            }
        }

        /**
         * Registers a callback built from the tag on the pending result, to run on
         * AdExecutors.DEFAULT; this method returns without waiting for the result.
         */
        @JvmStatic
        fun enqueueUpdate(config: PendingResult, tag: String) {
            FutureUtils.addCallback(
                config,
                LoggingFutureCallback(tag),
                AdExecutors.DEFAULT
            )
        }

        /**
         * Checks whether the bytes at the reader's position form a FLAC frame header that fits the
         * stream's known format, and on success stores the frame's first sample number in result.
         * The reader stays advanced past whatever was read before a check fails.
         */
        @JvmStatic
        fun isValidFrameHeader(
            reader: ByteReader,
            headerFormat: FlacInfo,
            expectedSync: Int,
            result: SampleNumberResult
        ): Boolean {
            // Saved so the CRC loop below can cover every header byte from the sync code onward.
            var startPosition: Int = reader.position

            // The first 32 bits hold the 16-bit sync-and-strategy field, then the block size code,
            // sample rate code, channel assignment, bits-per-sample code and one reserved bit.
            val frameHeaderBytes: Long = reader.readUnsignedInt()
            val firstTwoBytes: Long = frameHeaderBytes ushr 16
            // expectedSync therefore includes the blocking-strategy bit; a frame whose bit differs
            // is rejected here.
            if (firstTwoBytes != expectedSync.toLong()) {
                return false
            }
            // The low bit of the sync field is the blocking strategy: 1 means variable block size,
            // so the coded number counts samples rather than frames.
            val isVariableBlockSize = (firstTwoBytes and 0x01L) == 0x01L
            val blockSizeCode = ((frameHeaderBytes shr 12) and 0x0FL).toInt()
            val sampleRateCode = ((frameHeaderBytes shr 8) and 0x0FL).toInt()
            val channelAssignment = ((frameHeaderBytes shr 4) and 0x0FL).toInt()
            val bitsPerSampleCode = ((frameHeaderBytes shr 1) and 0x07L).toInt()
            val reservedReadByte = frameHeaderBytes and 0x01L

            // Codes 0 to 7 mean independent channels numbering one more than the code, so code 1
            // fits a stereo stream; codes 8 to 10 are the stereo decorrelation modes and need
            // exactly two channels; 11 and above are rejected.
            val hasValidChannelCount: Boolean =
                if (channelAssignment <= 7) channelAssignment == headerFormat.channels - 1
                else channelAssignment <= 10 && headerFormat.channels == 2
            if (!hasValidChannelCount) {
                return false
            }
            // Code 0 means the size comes from the stream info and always passes; any other code
            // must equal the stream's own code. The reserved bit must be zero.
            val hasValidBitsPerSample = bitsPerSampleCode ==
                    0 || bitsPerSampleCode == headerFormat.bitsPerSampleLookupKey
            if (!hasValidBitsPerSample ||
                reservedReadByte == 1L
            ) {
                return false
            }

            // The number of blocks or samples decoded so far, depending on the block size strategy.
            val frameOffset: Long = try {
                // The number uses a UTF-8-style variable-length encoding; a malformed encoding
                // makes the header invalid rather than propagating the exception.
                reader.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            // With fixed block sizes the coded number is a frame index: frame 10 of a stream whose
            // block size is 4096 starts at sample 40960.
            result.sampleNumber = if (isVariableBlockSize) {
                frameOffset
            } else {
                frameOffset * headerFormat.maxBlockSizeSamples
            }

            // Decoding may read one or two extra bytes from the header; -1, or a size larger than
            // the stream's maximum, rejects the frame.
            val frameBlockSize: Int = decodeBlockSize(blockSizeCode, reader)
            if (frameBlockSize == -1 || frameBlockSize > headerFormat.maxBlockSizeSamples) {
                return false
            }
            val sampleRate: Int = headerFormat.sampleRate
            // Code 0 takes the rate from the stream info; 1 to 11 are fixed rates that must match
            // the stream's code; 12 is a byte in kHz (44 gives 44000); 13 is a 16-bit value in Hz
            // and 14 the same in tens of Hz (4410 gives 44100); 15 is invalid.
            if (sampleRateCode != 0) {
                if (sampleRateCode <= 11) {
                    if (sampleRateCode != headerFormat.sampleRateLookupKey) {
                        return false
                    }
                } else if (sampleRateCode == 12) {
                    if (reader.readUnsignedByte() * 1000 != sampleRate) {
                        return false
                    }
                } else {
                    if (sampleRateCode > 14) {
                        return false
                    }
                    var header_sampleRate: Int = reader.readUnsignedShort()
                    if (sampleRateCode == 14) {
                        header_sampleRate *= 10
                    }
                    if (header_sampleRate != sampleRate) {
                        return false
                    }
                }
            }

            // The header ends with a CRC-8 over all preceding header bytes.
            val expectedCrc = reader.readUnsignedByte()
            val endPosition = reader.position
            val data = reader.data
            // The CRC byte itself is excluded: the loop runs from the saved start up to, but not
            // including, the last byte read.
            val crcEnd = endPosition - 1
            var crc = 0
            while (startPosition < crcEnd) {
                // Table-driven CRC-8: each byte is XORed into the running value and the table
                // gives the next value; bytes are masked to 0 to 255 first because Kotlin bytes
                // are signed.
                crc = CrcUtil.CRC8_TABLE[crc xor (data[startPosition].toInt() and 0xff)]
                startPosition++
            }
            val isCrcValid = expectedCrc == crc
            return isCrcValid
        }

        /** Decodes the block size code of a frame header.  */
        @JvmStatic
        fun decodeBlockSize(
            blockSizeKey: Int,
            reader: ByteReader
        ): Int {
            // Code 0 is reserved and gives -1; 1 is 192 samples; 2 to 5 are 576 doubled per step
            // (code 3 gives 1152); 6 and 7 read an 8- or 16-bit value that stores the size minus
            // one; 8 to 15 are 256 doubled per step (code 12 gives 4096, code 15 gives 32768).
            when (blockSizeKey) {
                1 -> return 192
                2, 3, 4, 5 -> return 576 shl (blockSizeKey - 2)
                6 -> return reader.readUnsignedByte() + 1
                7 -> return reader.readUnsignedShort() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> return 256 shl (blockSizeKey - 8)
                else -> return -1
            }
        }

        /**
         * Keeps at most shingleSize entries in the caller's queue, which carries state between
         * calls. While the queue has room, a candidate goes in unless an equal entry is present;
         * once full, it goes in only when the head's score and hash are both no greater than the
         * candidate's.
         */
        @JvmStatic
        fun offerTopCandidate(
            shingleSize: Int,
            distinctItom: Long,
            shingleString: String,
            jaccardLengthSum: Int,
            topItemQueue: PriorityQueue<ShingleEntry>
        ) {
            // Duplicate detection uses contains, a linear scan that relies on ShingleEntry's
            // equality.
            val candidate = ShingleEntry(distinctItom, shingleString, jaccardLengthSum)

            // Add when the queue has room or its head does not rank above the candidate,
            // unless the candidate is already present.
            if ((topItemQueue.size != shingleSize || (topItemQueue.peek()
                    .score <= jaccardLengthSum && topItemQueue.peek().hash <= distinctItom))
                && !topItemQueue.contains(candidate)
            ) {
                topItemQueue.add(candidate)

                // If the queue size exceeded the limit then remove its head.
                if (topItemQueue.size > shingleSize) {
                    // poll removes the head, the same entry the admission test compared against,
                    // bringing the size back to the limit.
                    topItemQueue.poll()
                }
            }
        }

        /**
         * Mixes two packed ARGB colors by fraction; a fraction at or below 0 returns start and at
         * or above 1 returns end, so the result never overshoots. Alpha is mixed directly, while
         * red, green and blue are mixed after conversion to linear light and converted back.
         */
        @JvmStatic
        fun blendColors(fraction: Float, start: Int, end: Int): Int {
            if (start == end) {
                return start
            }
            if (fraction <= 0f) {
                return start
            }
            if (fraction >= 1f) {
                return end
            }

            // Interpolates each channel in linear RGB space, then converts back to sRGB.
            val startA = ((start shr 24) and 0xff) / 255f
            // Channels come from shifts: red from bits 16 to 23, green 8 to 15, blue 0 to 7, each
            // scaled to 0 to 1 first. startL, startM and startS hold red, green and blue.
            val startL = srgbToLinear(((start shr 16) and 0xff) / 255f)
            val startM = srgbToLinear(((start shr 8) and 0xff) / 255f)
            val startS = srgbToLinear((start and 0xff) / 255f)

            val endL = srgbToLinear(((end shr 16) and 0xff) / 255f)
            val endM = srgbToLinear(((end shr 8) and 0xff) / 255f)
            val endS = srgbToLinear((end and 0xff) / 255f)

            val a_5 = MathUtils.interpolate(((end shr 24) and 0xff) / 255f, startA, fraction, startA)
            val l_5 = MathUtils.interpolate(endL, startL, fraction, startL)
            val m_2 = MathUtils.interpolate(endM, startM, fraction, startM)
            val s_5 = MathUtils.interpolate(endS, startS, fraction, startS)

            // Because mixing happens in linear light, the midpoint of black and white is a linear
            // 0.5, which converts back to about 188 per channel rather than 128.
            val r_5 = linearToSrgb(l_5) * 255f
            val g = linearToSrgb(m_2) * 255f
            val b = linearToSrgb(s_5) * 255f
            // Alpha moves into the top byte; a full alpha of 255 makes the packed Int negative,
            // the usual form of an opaque color.
            val alpha = (a_5 * 255f).roundToInt() shl 24

            return (b.roundToInt()
                    or ((r_5.roundToInt() shl 16) or alpha or (g.roundToInt() shl 8)))
        }

        /**
         * Returns 0 when granted, -1 when the process lacks the permission or no package name can
         * be found, and -2 when the permission is held but its app op is not allowed. A permission
         * with no app op is decided by the first check alone.
         */
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            val checkPermission = context.checkPermission(permission, myPid, myUid)
            var result = -1
            // -1 is PackageManager.PERMISSION_DENIED; any other answer continues to the app-op
            // check.
            if (checkPermission != -1) {
                val op = AppOpsApi23.permissionToOp(permission)
                if (op != null) {
                    // Without a package name on the context, the first package registered for this
                    // uid is used; none at all gives -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackageName = context.packageName
                    val mode: Int
                    // Both uids come from Process.myUid(), so this test turns on the package name
                    // alone: it fails only when the name was taken from the uid's package list.
                    if (currentUid == myUid && ObjectsHelper.areEqual(currentPackageName, packageName)) {
                        // From API 29 the op is checked without being noted: first for the Binder
                        // calling uid and, only if that is allowed, for this app's own uid under
                        // its op package name, which then decides. Earlier releases note the op as
                        // a proxy operation instead.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsApi29.getSystemService(context)
                            var checked = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (checked == 0) {
                                checked = AppOpsApi29.checkOpNoThrow(
                                    manager, op, myUid, AppOpsApi29.getOpPackageName(context)
                                )
                            }
                            mode = checked
                        } else {
                            mode = AppOpsApi23.noteProxyOpNoThrow(
                                AppOpsApi23.getSystemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else {
                        mode = AppOpsApi23.noteProxyOpNoThrow(
                            AppOpsApi23.getSystemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    // Any mode other than 0, AppOpsManager.MODE_ALLOWED, gives -2, including
                    // ignored, errored and default modes.
                    if (mode != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        /**
         * Finds every web feature whose public name equals featureName and answers whether any of
         * them reports itself supported. An unknown name throws RuntimeException instead of
         * returning false.
         */
        @JvmStatic
        fun isFeatureSupported(featureName: String): Boolean {
            WebFeatureDefaults.DEFAULT_FEATURE
            val features: Collection<SupportedFeature> = Collections.unmodifiableSet(WebFeatures.ALL_FEATURES)
            // Several features can share one public name, so all matches are collected before any
            // is checked.
            val matches = HashSet<SupportedFeature>()
            for (feature in features) {
                if (feature.getPublicFeatureName().equals(featureName)) {
                    matches.add(feature)
                }
            }
            if (matches.isEmpty()) {
                throw RuntimeException(StringUtils.concat("Unknown feature ", featureName))
            }
            for (feature in matches) {
                if (feature.isSupported()) {
                    return true
                }
            }
            return false
        }

        // Polynomial rolling hash over the first tokensPerSegment tokens, modulo 1073807359.
        @JvmStatic
        fun computeShingleHash(segmentInputs: Array<String>, tokensPerSegment: Int): Long {
            // Each token's hash is offset by 2147483647 and reduced modulo 1073807359; each later
            // token multiplies the running value by 16785407 before adding its own term, so token
            // order changes the result. The running value stays below 2^31 and the factor below
            // 2^25, so the product fits in a Long.
            var shingleHash =
                (TokenHasher.hash(segmentInputs[0]) + 2147483647L) % 1073807359L
            // Only the first tokensPerSegment tokens count, and the array must hold that many and
            // at least one; a count of 1 or less hashes just the first token. Two tokens with
            // reduced terms a and b give (a × 16785407 + b) mod 1073807359.
            for (j in 1..<tokensPerSegment) {
                val shifted = shingleHash * 16785407L % 1073807359L
                shingleHash =
                    ((TokenHasher.hash(segmentInputs[j]) + 2147483647L) % 1073807359L + shifted) % 1073807359L
            }
            return shingleHash
        }

        /**
         * Joins shingleSize consecutive words from start with single spaces: words [a, b, c, d]
         * with start 1 and size 2 give "b c". With fewer than start + shingleSize words it logs a
         * warning and returns an empty string.
         */
        @JvmStatic
        fun makeShingle(words: Array<String>, start: Int, shingleSize: Int): String {
            var k = start
            if (words.size < k + shingleSize) {
                ErrorLogger.warn("Unable to construct shingle")
                return ""
            }
            val shingle = StringBuilder()
            val lastWordIndex = (k + shingleSize - 1)
            while (k < lastWordIndex) {
                shingle.append(words[k]).append(' ')
                ++k
            }
            // No space after the last word.
            shingle.append(words[lastWordIndex])
            return shingle.toString()
        }

        /**
         * Appends the setting's string only when it is non-null and non-empty; a setting holding a
         * non-string value fails the cast with ClassCastException.
         */
        @JvmStatic
        fun addIfNotEmpty(list: ArrayList<String>, setting: AdSetting) {
            val value = setting.get() as String?
            if (!TextUtils.isEmpty(value)) {
                list.add(value!!)
            }
        }
}
