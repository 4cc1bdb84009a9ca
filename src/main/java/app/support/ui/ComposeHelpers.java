/*
 * Collects stateless helpers and composable functions used by the UI layer. It covers packing two
 * 32-bit values into one long, text-layout constraints, a reusable shadow bitmap, emoji font
 * provider lookup, tracing, and message filters described by Condicao objects. For those filters,
 * parseHexPattern builds pattern and mask bytes, isUsableFilter validates a filter,
 * matchesFilterPacket with matchesMaskAt tests received bytes, and describeFilter renders a
 * Portuguese summary. Every composable here follows the same protocol: compute change bits from
 * the changed argument, skip when nothing changed and the composer allows it, cache objects with
 * rememberedValue/updateRememberedValue keyed on those bits, and register a restart lambda on the
 * ScopeUpdate from endRestartGroup. The three shadow fields are static state shared by every call
 * to drawShadowBitmap.
 */
package app.support.ui;

import app.garrito.Action;
import app.garrito.BoxRestart;
import app.garrito.FillSample;
import app.garrito.HandleContent;
import app.garrito.HandleRestart;
import app.garrito.HandleSemantics;
import app.garrito.HandleSizes;
import app.garrito.ItemState;
import app.garrito.Messages;
import app.garrito.PickFileRawSection;
import app.garrito.RenderLambda;
import app.core.FontSupport;

import compat.FontProviderHelper;
import compat.Palette;

import widgets.ColumnLambda;
import widgets.InfoRow;
import widgets.ModalDialog;
import widgets.StateContent;

import textinput.UserTextMessage;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionContext;
import runtime.CompositionScope;
import G.MutableState;
import runtime.RuntimeHelpers;
import runtime.Sample;
import runtime.ScopeUpdate;
import runtime.SentinelValue;
import runtime.StateMachine;

import jvm.FunctionBase;
import jvm.Intrinsics;

import bidi.TextDirection;

import popup.ActiveChunk;
import popup.DisposePopup;
import popup.EmptyMeasure;
import popup.PopupOptions;
import popup.PopupView;
import popup.Popups;
import popup.PositionProvider;
import popup.RegisterEffect;
import popup.UpdatePopup;
import popup.UuidSaver;

import strings.StringUtils;

import geometry.Dp;
import geometry.Offset;
import geometry.SnapshotList;

import graphics.AndroidImage;
import graphics.BitmapSupport;
import graphics.CanvasHolder;
import graphics.CanvasLike;
import graphics.Consumer;
import graphics.EmptyCanvas;
import graphics.OutlineShape;

import emoji.EmojiFontLoader;
import emoji.FontProviderHelper28;
import emoji.FontRequestLoader;

import activity.CarConnection;
import activity.Registry;

import result.ExportedFile;
import result.LauncherHandle;
import result.LauncherRef;
import result.ResultLocals;

import registry.RegistryOwner;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.layout.FillElement;

import app.util.AppHelpers;
import app.util.PackedValues;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.canlog.Callback;
import app.canlog.Exporter;

import app.render.ButtonScope;
import app.ui.LocalDensity;
import app.ui.ReadJsonFile;

import app.recorder.CloseUtils;

import app.device.model.Condicao;

import app.render.HistogramInfo;
import app.render.HistogramSnapshot;
import app.render.Layouts;
import app.render.RowWeights;
import app.render.Spacer;

import app.recording.AppColors;
import app.recording.CloudViewModel;
import app.recording.ConfigRenderer;
import app.recording.ExternalModeCoroutine;
import app.recording.LinkAction;
import app.recording.LoggerScreensKt;
import app.recording.OptionsRenderer;
import app.recording.ReconnectSection;
import app.recording.RecordingDialogs;
import app.recording.RecordingScreen3;
import app.recording.RecordingScreenContent;
import app.recording.SyncState;
import app.recording.SyncActionHandler;
import app.recording.WorkingState;

import lang.StoreDirectory;
import lang.SyncLazy;
import lang.Uninitialized;
import lang.UnsafeLazy;
import lang.ValuePair;

import lists.Sets;

import collections.ArrayCopies;
import collections.EmptyList;
import collections.Indices;
import collections.ListUtils;

import semantics.Config;
import semantics.GridInfo;
import semantics.IdleStatus;
import semantics.Node;
import semantics.Properties;
import semantics.SemanticsModifiers;

import units.Dimens;

import textlayout.TextLayoutInput;
import textlayout.TextLayoutResult;
import textlayout.TextRanges;

import unit.Constraints;
import unit.Density;
import unit.LayoutDirection;

import tracing.TraceApi29;

import functions.Clock;
import functions.FontCallback;
import functions.PairCallback;

import ranges.Progression;
import ranges.ProgressionIterator;
import ranges.Span;

import app.canlog.ByteFormatter;

import modifiers.Insets;
import modifiers.ModifierNode;
import modifiers.Modifiers;
import modifiers.Placement;
import modifiers.Placements;
import modifiers.Settings;
import modifiers.VerticalPlacement;

import accessibility.NodeInfoWrapper;

import fonts.FontQuery;

import lambdas.ComposableLambdas;
import lambdas.ThemeColors;

import input.NodeHolder;

import node.ComposeUiNode;
import node.Coordinator;
import node.KeySetter;
import node.NodeFactory;
import node.NodeSetters;
import node.NodeUtils;

import drawing.DrawOps;
import drawing.DrawParams;
import drawing.DrawScopeImpl;

import draw.CacheScope;

import app.modifier.ModifierLocalKey;

/**
 * Abstract only to carry the two abstract members at the end; every other member is static and is
 * used without an instance.
 */
public abstract class ComposeHelpers {

    /**
     * Math.round would quietly turn NaN into 0, so NaN is rejected first. Infinite or too-large
     * inputs are still clamped by Math.round to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int roundToInt(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }

    public static final long packFloats(float f, float f2) {
        // The raw IEEE bits of f go to the upper 32 bits and those of f2 to the lower 32 bits, so
        // NaN payloads and signed zeros survive the round trip.
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        // The mask is needed because widening an int to long sign-extends it. Without the mask, a
        // negative f2 would fill the upper word with ones and overwrite f; for example, f = 1.0f
        // and f2 = -1.0f give 0x3F800000BF800000.
        long floatToRawIntBits2 = Float.floatToRawIntBits(f2) & 4294967295L;
        int zero = Dp.zeroValue;
        return (floatToRawIntBits << 32) | floatToRawIntBits2;
    }

    public static final long packIntPair(int high, int low) {
        // Uses the same layout as packFloats, with high in the upper word and low masked to its 32
        // bits. For example, packIntPair(1, -1) yields 0x00000001FFFFFFFF rather than -1L.
        return (low & 4294967295L) | ((long) high << 32);
    }

    /**
     * Produces the same bit layout as packFloats, with f in the upper word and the masked bits of
     * f2 in the lower word; only the order of evaluation differs.
     */
    public static final long packFloatPair(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        return (Float.floatToRawIntBits(f2) & 4294967295L) | (floatToRawIntBits << 32);
    }

    public static final long packInt(int high) {
        int zero = PackedValues.zero;
        // The lower word is always zero here, so the result equals high shifted left by 32; for
        // example, packInt(3) is 0x0000000300000000.
        return ((long) high << 32) | (0 & 4294967295L);
    }

    public static final int extractBits(int value, int shift) {
        // The shift is arithmetic, but the mask keeps only five bits, so the result is always in
        // 0..31 even for negative input. For example, value 992 with shift 5 gives 31.
        return (value >> shift) & 31;
    }

    /**
     * Derives child constraints for a text layout from the incoming packed constraints and the
     * text's maximum intrinsic width. Minimum width always comes out as 0, width is capped at
     * 262142 unless it stays unbounded, and height is limited by AppHelpers.maxSizeFor for the
     * chosen width.
     */
    public static final long packConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        int unbounded = Integer.MAX_VALUE;
        int maxWidth;
        // The width starts unbounded when neither soft wrapping nor overflow mode 2 applies, or
        // when the incoming width itself is unbounded. Otherwise it starts at the incoming maximum
        // width.
        if (!softWrap && overflow != 2 || !Constraints.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = Constraints.maxWidth(constraints);
        }
        // When the minimum and maximum widths differ, the ceiling of the intrinsic width is
        // clamped into that range; when they are equal, the fixed width wins and the intrinsic
        // width is ignored. For example, bounds 0..500 with intrinsic 320.4 give 321. With an
        // unbounded start, the clamp to 0..Integer.MAX_VALUE turns the width into the intrinsic
        // width itself.
        if (Constraints.minWidth(constraints) != maxWidth) {
            maxWidth = CloseUtils.coerceIn(Dimens.ceilToInt(maxIntrinsicWidth), Constraints.minWidth(constraints), maxWidth);
        }
        int maxHeight = Constraints.maxHeight(constraints);
        // Math.min(0, 262142) is always 0, so the produced minimum width is 0.
        int minWidth = Math.min(0, 262142);
        int width;
        if (maxWidth == Integer.MAX_VALUE) {
            width = Integer.MAX_VALUE;
        } else {
            width = Math.min(maxWidth, 262142);
        }
        // The height limit is computed for the capped width, or for 0 when the width stayed
        // unbounded. The produced maximum height is then the smaller of that limit and the
        // incoming maximum height, unless the incoming height was unbounded.
        int heightLimit = AppHelpers.maxSizeFor(width == Integer.MAX_VALUE ? minWidth : width);
        int height = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : unbounded;
        // The minimum height passed on is min(heightLimit, 0), so it is never above zero.
        return AppHelpers.createConstraints(minWidth, width, Math.min(heightLimit, 0), height);
    }

    /**
     * Cached between calls to drawShadowBitmap and replaced only when a larger size is requested,
     * so the bitmap can be bigger than the size asked for.
     */
    public static AndroidImage shadowImage;
    public static CanvasHolder shadowCanvas;
    public static DrawScopeImpl shadowDrawScope;

    /**
     * Draws into a bitmap shared through the static fields above and returns it. Each call
     * overwrites what the previous call drew.
     */
    public static final AndroidImage drawShadowBitmap(CacheScope scope, float radius) {
        // The bitmap side is twice the rounded-up radius; for example, radius 7.3 gives ceil 8 and
        // a side of 16 pixels.
        int size = ((int) ((float) Math.ceil((double) radius))) * 2;
        AndroidImage image = shadowImage;
        CanvasHolder canvasHolder = shadowCanvas;
        DrawScopeImpl drawScope = shadowDrawScope;
        // A new bitmap and canvas are made when none exists yet or when the cached bitmap is
        // smaller than the requested side in either dimension. A larger cached bitmap is reused as
        // it is.
        if (image == null || canvasHolder == null || size > image.bitmap.getWidth() || size > image.bitmap.getHeight()) {
            image = BitmapSupport.createImage(size, size, 1);
            shadowImage = image;
            Canvas canvas = EmptyCanvas.canvas;
            canvasHolder = new CanvasHolder();
            canvasHolder.canvas = new Canvas(image.bitmap);
            shadowCanvas = canvasHolder;
        }
        if (drawScope == null) {
            drawScope = new DrawScopeImpl();
            shadowDrawScope = drawScope;
        }
        LayoutDirection layoutDirection = scope.owner.getLayoutDirection();
        long imageSize = packFloats((float) image.bitmap.getWidth(), (float) image.bitmap.getHeight());
        // The draw scope is shared, so its density, layout direction, canvas and size are saved
        // here and put back after drawing. Without this, a later user of the same scope would draw
        // onto the shadow canvas.
        DrawParams params = drawScope.params;
        Density density = params.density;
        LayoutDirection layoutDirection2 = params.layoutDirection;
        CanvasLike previousCanvas = params.canvas;
        long previousSize = params.size;
        params.density = scope;
        params.layoutDirection = layoutDirection;
        params.canvas = canvasHolder;
        params.size = imageSize;
        // The canvas save and restore bracket the three drawing calls, so no canvas state set by
        // those calls outlives this method.
        canvasHolder.save();
        // The whole bitmap is cleared first, because a reused bitmap still holds the previous
        // call's drawing.
        DrawOps.drawRect(drawScope, Consumer.transparent, 0L, drawScope.size(), 58);
        // The shape consists of a radius-by-radius rectangle at the origin plus a circle of that
        // radius centred at (radius, radius), both in the same colour and with the same mode
        // value.
        DrawOps.drawRect(drawScope, BitmapSupport.color(4278190080L), 0L, FontSupport.packFloats(radius, radius), 120);
        DrawOps.drawCircle(drawScope, BitmapSupport.color(4278190080L), radius, AppHelpers.packOffset(radius, radius), 120);
        canvasHolder.restore();
        params.density = density;
        params.layoutDirection = layoutDirection2;
        params.canvas = previousCanvas;
        params.size = previousSize;
        return image;
    }

    public static final Settings applyGraphicsLayer(Settings modifier, OutlineShape shape) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, shape, true, 124927);
    }

    public static EmojiFontLoader loadEmojiConfig(Context context) {
        FontQuery fontQuery;
        // Devices at API level 28 or newer get the FontProviderHelper28 variant for reading the
        // provider package's signatures; older devices use the base helper.
        FontProviderHelper helper = Build.VERSION.SDK_INT >= 28 ? new FontProviderHelper28(11) : new FontProviderHelper(11);
        PackageManager packageManager = context.getPackageManager();
        FontSupport.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Looks for content providers that answer the emoji font intent, and keeps only the first
        // one whose application carries flag bit 1, which is ApplicationInfo.FLAG_SYSTEM.
        // Providers installed as ordinary apps are passed over.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo = null;
        while (it.hasNext()) {
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Every signature of the provider package is turned into bytes. All of them form a
                // single certificate set inside a singleton list, so the font request accepts the
                // provider when it matches that one set.
                Signature[] signatures = helper.signatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                List certificates = Collections.singletonList(arrayList);
                fontQuery = new FontQuery(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontQuery = null;
            }
        } else {
            fontQuery = null;
        }
        // Returns null whenever no system provider was found or its signatures could not be read.
        // Callers must handle the absence of an emoji font loader.
        if (fontQuery != null) {
            return new EmojiFontLoader(new FontRequestLoader(context, fontQuery));
        }
        return null;
    }

    public static void checkRadix(int radix) {
        // Accepts radix values 2 through 36 inclusive, which is the range Character.digit
        // supports. For example, 37 produces a message that names the valid span 2..36.
        if (2 <= radix && radix < 37) {
            return;
        }
        StringBuilder message = Messages.builder(radix, "radix ", " was not in valid range ");
        message.append(new Span(2, 36, 1));
        throw new IllegalArgumentException(message.toString());
    }

    public static boolean isTraceTagEnabled() {
        // From API level 29, Trace exposes the check directly. Older levels reach the hidden
        // isTagEnabled method and TRACE_TAG_APP field through reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceApi29.isEnabled();
        }
        try {
            // The Method and tag value are cached in the static fields below after the first
            // successful lookup. A failed lookup leaves the method null, so the lookup is retried
            // on the next call.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke((Object) null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is propagated: a RuntimeException
            // cause is rethrown unchanged and any other cause is wrapped. Lookup failures only log
            // and report false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    public static void beginTraceSection(String label) {
        // Trace section names are limited to 127 characters
        if (label.length() > 127) {
            label = label.substring(0, 127);
        }
        Trace.beginSection(label);
    }

    /**
     * Set together by isTraceTagEnabled on API levels below 29 and read on every later call there.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    /**
     * Builds a Portuguese one-line description of a filter. Kind 1 describes activity on a set of
     * sources, kind 2 describes a message match on one channel, and every other kind yields
     * "Nenhuma".
     */
    public static String describeFilter(Condicao c, ArrayList nomes) {
        Intrinsics.checkNotNullParameter(c, "c");
        String suffix = "";
        int kind = c.tipo;
        if (kind != 1) {
            if (kind != 2) {
                return "Nenhuma";
            }
            String position;
            // With flag 4 the pattern may appear anywhere; otherwise it is anchored at byte offset
            // desl, where 0 reads as the start. For example, desl 3 gives "a partir do byte 3".
            if (c.hasFlag4()) {
                position = "em qualquer posição";
            } else {
                int offset = c.desl;
                position = offset > 0 ? Messages.concat("a partir do byte ", offset) : "no começo";
            }
            // The id is shown only when flag 2 is set. Bit 0 of flags selects eight hex digits
            // instead of three, so id 0x1A3 without that bit becomes "id 1A3, ".
            if (c.hasFlag2()) {
                boolean extended = (c.flags & 1) != 0;
                long id = c.id;
                suffix = Messages.concat3("id ",
                        extended ? String.format("%08X", Arrays.copyOf(new Object[]{Long.valueOf(id)}, 1))
                        : String.format("%03X", Arrays.copyOf(new Object[]{Long.valueOf(id)}, 1)), ", ");
            }
            int channel = c.singleChannel();
            // The channel index is looked up in nomes; an index with no entry falls back to
            // "canal" followed by the number.
            String name = (String) ListUtils.getOrNull(channel, nomes);
            String channelName = name == null ? Messages.concat("canal ", channel) : name;
            byte[] pattern = c.padrao;
            byte[] mask = c.mascara;
            // Each byte index from 0 to length minus 1 is formatted by ByteFormatter together with
            // the mask, so positions with wildcard nibbles can appear differently from fixed
            // bytes.
            return "Mensagem em " + channelName + ": " + suffix
                    + ListUtils.joinToString(new Span(0, pattern.length - 1, 1), " ", null, null, new ByteFormatter(mask, 2, pattern), 30)
                    + " (" + position + ")";
        }
        Progression sources = CloseUtils.until(0, 8);
        ArrayList activeSources = new ArrayList();
        Iterator it = sources.iterator();
        while (true) {
            ProgressionIterator progressionIterator = (ProgressionIterator) it;
            if (!progressionIterator.hasMore) {
                break;
            }
            Object next = progressionIterator.next();
            // Each index yielded by the progression counts as an active source when its bit in the
            // canais mask is set. For example, canais 0b101 selects indices 0 and 2.
            if ((c.canais & (1 << ((Number) next).intValue())) != 0) {
                activeSources.add(next);
            }
        }
        String sourcesText = ListUtils.joinToString(activeSources, ", ", null, null, new Exporter(0, nomes), 30);
        // An empty join means no bit matched, and the text then says "nenhuma fonte" instead of
        // leaving a blank.
        if (sourcesText.length() == 0) {
            sourcesText = "nenhuma fonte";
        }
        long silence = c.silencioMs;
        // The silence suffix appears only for a positive silencioMs. Whole seconds print without
        // decimals, for example 3000 gives "3". Other values print with one decimal in Locale.US
        // so the separator is a dot, for example 2500 gives "2.5".
        if (silence > 0L) {
            long millisPerSecond = 1000;
            suffix = Messages.concat3(" depois de ",
                    silence % millisPerSecond == 0L ? String.valueOf(silence / millisPerSecond)
                    : String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(silence / 1000.0d)}, 1)),
                    " s de silêncio");
        }
        return Messages.concat3("Atividade em ", sourcesText, suffix);
    }

    /**
     * Returns a list of lists of decoded Base64 byte arrays read from an array resource. An id of
     * 0 or an empty typed array gives the shared empty list.
     */
    public static List loadBase64Arrays(Resources resources, int arrayId) {
        if (arrayId == 0) {
            return Collections.EMPTY_LIST;
        }
        // The typed array is recycled in the finally block on every path, including the early
        // empty return, so it is always handed back to the resources pool.
        TypedArray typedArray = resources.obtainTypedArray(arrayId);
        try {
            if (typedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList arrayList = new ArrayList();
            // Only the type of the first element decides the format. Type 1
            // (TypedValue.TYPE_REFERENCE) means each entry points to its own string array, and
            // each referenced array becomes one inner list. Otherwise the resource is read as a
            // single string array and produces a single inner list.
            if (typedArray.getType(0) == 1) {
                int length = typedArray.length();
                for (int index = 0; index < length; index++) {
                    int resourceId = typedArray.getResourceId(index, 0);
                    // Entries whose reference resolves to 0 are skipped, so the outer list can be
                    // shorter than the typed array.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList();
                        for (String str : stringArray) {
                            // Uses Base64 with default flags; a string that is not valid Base64
                            // makes Base64.decode throw IllegalArgumentException out of this
                            // method, after the typed array has been recycled.
                            decoded.add(Base64.decode(str, 0));
                        }
                        arrayList.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(arrayId);
                ArrayList decoded = new ArrayList();
                for (String str : stringArray) {
                    decoded.add(Base64.decode(str, 0));
                }
                arrayList.add(decoded);
            }
            return arrayList;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Composable that returns a launcher handle whose identity stays fixed across recompositions.
     * Registration with the activity result registry is rebuilt whenever the registry, key,
     * contract or result callback changes.
     */
    public static final LauncherHandle renderResultLauncher(CloseUtils contract, FontCallback onResult, Composer composer, int changed) {
        composer.startReplaceGroup(-1408504823);
        RuntimeHelpers.rememberUpdated(contract, composer);
        // Keeping onResult in an updated state lets the registered effect always call the newest
        // callback without being recreated for each new lambda.
        MutableState currentOnResult = RuntimeHelpers.rememberUpdated(onResult, composer);
        // The registration key comes from AppHelpers.rememberSaveable with ExportedFile.keyFactory
        // and no inputs, so it is produced once for this call site.
        String key = (String) AppHelpers.rememberSaveable(new Object[0], null, ExportedFile.keyFactory, composer, 3072, 6);
        StateMachine localOwner = ResultLocals.owner;
        composer.startReplaceGroup(1418020823);
        RegistryOwner owner = (RegistryOwner) composer.consume(ResultLocals.owner);
        // Without a provided owner, the context chain is searched. Each ContextWrapper that is not
        // a RegistryOwner is unwrapped to its base context. A wrapper that is an owner is taken.
        // Reaching a context that is not a ContextWrapper yields null, even if that context itself
        // implements RegistryOwner.
        if (owner == null) {
            // Walk up the context wrappers until an owner is found
            Context context = (Context) composer.consume(ButtonScope.context);
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof RegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (RegistryOwner) context;
                break;
            }
        }
        composer.end(false);
        // Reaching this point without an owner is a setup error, so the method fails loudly
        // instead of returning a handle that could never be registered.
        if (owner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        // The owner must also be a CarConnection, because the registry is read from that type's
        // field; any other owner makes this cast throw.
        CarConnection carConnection = (CarConnection) owner;
        composer.startReplaceGroup(-1672765924);
        Object rememberedRef = composer.rememberedValue();
        SentinelValue empty = ComposerConstants.empty;
        // The ref and the handle are created only when the slot is empty and are never replaced,
        // which is what keeps the returned handle stable.
        if (rememberedRef == empty) {
            rememberedRef = new LauncherRef();
            composer.updateRememberedValue(rememberedRef);
        }
        LauncherRef launcherRef = (LauncherRef) rememberedRef;
        composer.end(false);
        composer.startReplaceGroup(-1672765850);
        Object rememberedHandle = composer.rememberedValue();
        if (rememberedHandle == empty) {
            rememberedHandle = new LauncherHandle(launcherRef);
            composer.updateRememberedValue(rememberedHandle);
        }
        LauncherHandle launcherHandle = (LauncherHandle) rememberedHandle;
        composer.end(false);
        composer.startReplaceGroup(-1672765582);
        boolean refChanged = composer.changed(launcherRef);
        Registry registry = carConnection.registry;
        boolean registerChanged = composer.changed(registry) | refChanged | composer.changed(key) | composer.changed(contract) | composer.changed(currentOnResult);
        Object rememberedEffect = composer.rememberedValue();
        // A new registration effect is built when any of its inputs reports a change, or on first
        // composition.
        if (registerChanged || rememberedEffect == empty) {
            rememberedEffect = new RegisterEffect(launcherRef, registry, key, contract, currentOnResult);
            composer.updateRememberedValue(rememberedEffect);
        }
        FontCallback register = (FontCallback) rememberedEffect;
        composer.end(false);
        // The Sample wrapping the registration is rebuilt on registry, key or contract changes
        // only, not on ref or callback changes.
        boolean sampleChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
        Object rememberedSample = composer.rememberedValue();
        if (sampleChanged || rememberedSample == empty) {
            rememberedSample = new Sample(register);
            composer.updateRememberedValue(rememberedSample);
        }
        Sample sample = (Sample) rememberedSample;
        // Every startReplaceGroup above is matched by an end(false), and this last end closes the
        // outer group opened at the top. An early return anywhere in between would leave the
        // composer's groups unbalanced.
        composer.end(false);
        return launcherHandle;
    }

    /**
     * Scales the alpha stored in a packed colour by fraction and leaves the other components to
     * Consumer.withAlpha. For example, alpha 0.8 with fraction 0.5 becomes 0.4.
     */
    public static final long scaleLongByFraction(float fraction, long value) {
        // NaN and any fraction of 1 or more return the value unchanged, so the alpha is never
        // raised above its current level.
        if (Float.isNaN(fraction) || fraction >= 1.0f) {
            return value;
        }
        return Consumer.withAlpha(Consumer.alpha(value) * fraction, value);
    }

    public static boolean isWhitespaceOrSpace(char c) {
        // Combining both tests lets characters like the no-break space U+00A0 count.
        // Character.isWhitespace rejects that character, while Character.isSpaceChar accepts it.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Parses text such as "1A ?3 FF" into a pattern byte array and a mask byte array of equal
     * length, returned as a ValuePair. Any malformed input returns null.
     */
    public static ValuePair parseHexPattern(String texto) {
        Iterable parts;
        Intrinsics.checkNotNullParameter(texto, "texto");
        String string = StringUtils.trim(texto).toString();
        // Tokens are separated by runs of whitespace, commas or semicolons. The text is trimmed
        // first, but leading or trailing commas still leave empty pieces, and those are dropped
        // below.
        Pattern separators = Pattern.compile("[\\s,;]+");
        Intrinsics.checkNotNullExpressionValue(separators, "compile(...)");
        Intrinsics.checkNotNullParameter(string, "input");
        Matcher matcher = separators.matcher(string);
        if (matcher.find()) {
            ArrayList arrayList = new ArrayList(10);
            int start = 0;
            do {
                arrayList.add(string.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            arrayList.add(string.subSequence(start, string.length()).toString());
            parts = arrayList;
        } else {
            parts = Sets.listOf(string.toString());
        }
        ArrayList tokens = new ArrayList();
        for (Object next : parts) {
            if (((String) next).length() > 0) {
                tokens.add(next);
            }
        }
        // Between 1 and 16 tokens are accepted, matching the pattern length that isUsableFilter
        // allows.
        if (tokens.isEmpty() || tokens.size() > 16) {
            return null;
        }
        byte[] pattern = new byte[tokens.size()];
        byte[] mask = new byte[tokens.size()];
        Iterator it = tokens.iterator();
        int index = 0;
        while (it.hasNext()) {
            String token = (String) it.next();
            // Each token must be exactly two characters, giving a high nibble and a low nibble;
            // "A" or "1A2" make the whole parse fail.
            if (token.length() != 2) {
                return null;
            }
            int length = token.length();
            for (int pos = 0; pos < length; pos++) {
                char ch = token.charAt(pos);
                int shift = pos == 0 ? 4 : 0;
                // '?' is a wildcard nibble and leaves the mask bits clear
                if (ch != '?') {
                    int digit = Character.digit(ch, 16);
                    if (digit < 0) {
                        return null;
                    }
                    pattern[index] = (byte) ((digit << shift) | pattern[index]);
                    mask[index] = (byte) (mask[index] | (15 << shift));
                }
            }
            index++;
        }
        return new ValuePair(pattern, mask);
    }

    /**
     * Tests one received message against a kind-2 filter. The checks run in this order: channel,
     * then the id under its mask, then the byte pattern at a fixed offset or anywhere inside a
     * window.
     */
    public static boolean matchesFilterPacket(Condicao c, int channel, long id, int flags, byte[] dados) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(dados, "dados");
        // Kind-1 and other kinds never match here, so callers can pass any Condicao.
        if (c.tipo != 2 || c.singleChannel() != channel) {
            return false;
        }
        if (c.hasFlag2()) {
            // With flag 2, bit 0 of the message flags must agree with the filter's, and the ids
            // must agree on every bit set in idMascara. For example, mask 0x7F0 and filter id
            // 0x120 accept 0x12F but reject 0x130.
            if ((flags & 1) != (c.flags & 1)) {
                return false;
            }
            long idMask = c.idMascara;
            if ((id & idMask) != (c.id & idMask)) {
                return false;
            }
        }
        int length = c.padrao.length;
        // A filter with an empty pattern matches any data once the channel and id checks pass.
        if (length == 0) {
            return true;
        }
        if (!c.hasFlag4()) {
            return matchesMaskAt(c, dados, c.desl);
        }
        // The window janela is clamped to 1..256 and cut to the data length, and lastStart is the
        // last offset where the whole pattern still fits. For example, 8 data bytes, window 4 and
        // a 2-byte pattern give lastStart 2, so offsets 0, 1 and 2 are tried.
        int lastStart = Math.min(dados.length, CloseUtils.coerceIn(c.janela, 1, 256)) - length;
        // A pattern longer than the effective window can never fit, so the method returns false
        // without scanning.
        if (lastStart < 0) {
            return false;
        }
        int start = 0;
        while (!matchesMaskAt(c, dados, start)) {
            if (start == lastStart) {
                return false;
            }
            start++;
        }
        return true;
    }

    /**
     * Compares the pattern with data starting at offset and returns false when the pattern would
     * run past either end of the data.
     */
    public static boolean matchesMaskAt(Condicao c, byte[] data, int offset) {
        if (offset < 0 || c.padrao.length + offset > data.length) {
            return false;
        }
        int length = c.padrao.length;
        for (int i = 0; i < length; i++) {
            byte[] mask = c.mascara;
            // XOR marks the differing bits, and the mask keeps only the bits that matter, so any
            // surviving bit means a mismatch. A missing mask byte counts as 0xFF, which means an
            // exact byte. The final & 255 drops the sign extension of the byte values. For
            // example, pattern 0x03, mask 0x0F and data 0xA3 give 0xA0 & 0x0F = 0, a match.
            if (((i < mask.length ? (int) mask[i] : 255) & (data[offset + i] ^ c.padrao[i]) & 255) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isUsableFilter(Condicao c) {
        int size;
        Intrinsics.checkNotNullParameter(c, "c");
        int kind = c.tipo;
        if (kind != 1) {
            // A kind-2 filter is usable only with a non-negative single channel, a pattern of 1 to
            // 16 bytes, a mask of the same length and, when flag 4 is set, a window of 1 to 256.
            // These are the same bounds used by parseHexPattern and matchesFilterPacket. Kinds
            // other than 1 and 2 are never usable.
            return kind == 2 && c.singleChannel() >= 0 && (size = c.padrao.length) >= 1 && size < 17 && c.mascara.length == c.padrao.length && (!c.hasFlag4() || (1 <= (size = c.janela) && size < 257));
        }
        // A kind-1 filter needs at least one source bit set in canais.
        return c.canais != 0;
    }

    /**
     * Chooses the text direction used to place a cursor or handle at offset. It uses the bidi run
     * direction when the offset shares its line with a neighbouring character. Otherwise, or for
     * empty text, it uses the paragraph direction.
     */
    public static final TextDirection resolveCursorLine(TextLayoutResult textLayoutResult, int offset) {
        TextLayoutInput textLayoutInput = textLayoutResult.layoutInput;
        if (textLayoutInput.text.text.length() != 0) {
            int line = textLayoutResult.lineForOffset(offset);
            // The offset gets the run direction if either the character before it or the one after
            // it lies on the same line. An offset that sits alone at a line boundary falls through
            // to the paragraph direction.
            if (offset != 0 && line == textLayoutResult.lineForOffset(offset - 1) || offset != textLayoutInput.text.text.length() && line == textLayoutResult.lineForOffset(offset + 1)) {
                return textLayoutResult.bidiDirection(offset);
            }
        }
        return textLayoutResult.paragraphDirection(offset);
    }

    public static final long unpackTextRange(long range) {
        // Splits the range into its upper and lower 32-bit halves and passes them to
        // AppHelpers.packInts in that order.
        return AppHelpers.packInts((int) (range >> 32), (int) (range & 4294967295L));
    }

    /**
     * Fills accessibility collection-item info for a selectable child of a grouped parent. Its
     * position is the number of selectable siblings placed before it, laid out either as a row or
     * as a column.
     */
    public static final void applyCollectionItemInfo(NodeInfoWrapper nodeInfo, Node node) {
        Config config = node.config();
        IdleStatus itemInfoKey = Properties.itemInfo;
        Object itemInfo = config.values.get(itemInfoKey);
        Object none = null;
        if ((itemInfo == null ? null : itemInfo) != null) {
            throw new ClassCastException();
        }
        Node parent = node.parent();
        if (parent != null) {
            Config parentConfig = parent.config();
            IdleStatus groupKey = Properties.group;
            Object group = parentConfig.values.get(groupKey);
            if ((group == null ? null : group) != null) {
                Config parentConfig2 = parent.config();
                IdleStatus collectionInfoKey = Properties.collectionInfo;
                Object collectionInfo = parentConfig2.values.get(collectionInfoKey);
                GridInfo gridInfo = (GridInfo) (collectionInfo != null ? collectionInfo : none);
                // A GridInfo with a negative row or column count stops the work, but a parent with
                // no collection info at all still proceeds.
                if (gridInfo == null || gridInfo.rowCount >= 0 && gridInfo.columnCount >= 0) {
                    Config nodeConfig = node.config();
                    IdleStatus selectedKey = Properties.selected;
                    if (nodeConfig.values.containsKey(selectedKey)) {
                        ArrayList selectable = new ArrayList();
                        List children = Node.children(parent, 4);
                        int size = children.size();
                        int index = 0;
                        // Only siblings that carry the selected property take part. The index
                        // counts those whose placeOrder is lower than this node's, so it follows
                        // placement order rather than child order.
                        for (int i = 0; i < size; i++) {
                            Node child = (Node) children.get(i);
                            Config childConfig = child.config();
                            IdleStatus childSelectedKey = Properties.selected;
                            if (childConfig.values.containsKey(childSelectedKey)) {
                                selectable.add(child);
                                if (child.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                                    index++;
                                }
                            }
                        }
                        if (!selectable.isEmpty()) {
                            // When isSpreadLarge reports a mostly horizontal arrangement, the
                            // index becomes the column with row 0; otherwise it becomes the row
                            // with column 0. For example, three tabs side by side with this one
                            // placed second give column 1.
                            boolean horizontal = isSpreadLarge(selectable);
                            int row = horizontal ? 0 : index;
                            int column = horizontal ? index : 0;
                            Config nodeConfig2 = node.config();
                            IdleStatus selectedKey2 = Properties.selected;
                            Object selected = nodeConfig2.values.get(selectedKey2);
                            // Each item spans one row and one column and is never marked a
                            // heading. A selected value that is null is reported as not selected.
                            AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(row,
                                    1, column, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                            nodeInfo.info.setCollectionItemInfo(info);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for fewer than two nodes. Otherwise it adds up, over consecutive pairs, the
     * absolute differences between their root top-left corners, separately for the Offset.x and
     * Offset.y readings, and returns true only when the y total is below the x total.
     */
    public static final boolean isSpreadLarge(ArrayList arrayList) {
        if (arrayList.size() >= 2) {
            List deltas;
            if (arrayList.size() != 0 && arrayList.size() != 1) {
                ArrayList collected = new ArrayList();
                deltas = collected;
                Object previous = arrayList.get(0);
                int last = Indices.lastIndex(arrayList);
                int i = 0;
                while (i < last) {
                    i++;
                    Object current = arrayList.get(i);
                    Node currentNode = (Node) current;
                    Node previousNode = (Node) previous;
                    // For example, corners with x readings 0, 100 and 200 and y readings all 0
                    // give totals of 200 and 0, so the result is true. A NaN total fails the
                    // comparison and gives false.
                    long delta = AppHelpers.packOffset(
                            Math.abs(Offset.x(previousNode.boundsInRoot().topLeft()) - Offset.x(currentNode.boundsInRoot().topLeft())),
                            Math.abs(Offset.y(previousNode.boundsInRoot().topLeft()) - Offset.y(currentNode.boundsInRoot().topLeft())));
                    collected.add(new Offset(delta));
                    previous = current;
                }
            } else {
                deltas = EmptyList.instance;
            }
            long total;
            if (deltas.size() == 1) {
                total = ((Offset) ListUtils.first(deltas)).packed;
            } else {
                if (deltas.isEmpty()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object accumulated = ListUtils.first(deltas);
                int last = Indices.lastIndex(deltas);
                if (1 <= last) {
                    int i = 1;
                    while (true) {
                        accumulated = new Offset(Offset.plus(((Offset) accumulated).packed, ((Offset) deltas.get(i)).packed));
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                total = ((Offset) accumulated).packed;
            }
            float x = Offset.x(total);
            if (!(Offset.y(total) < x)) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isUniformBorder(SnapshotList snapshotList) {
        // Every one of the eight Dp.x and Dp.y readings of the four corners must equal the Dp.x
        // reading of topLeft; a single mismatch gives false.
        return Dp.x(snapshotList.topLeft) == Dp.y(snapshotList.topLeft) && Dp.x(snapshotList.topLeft) == Dp.x(snapshotList.topRight) && Dp.x(snapshotList.topLeft) == Dp.y(snapshotList.topRight) && Dp.x(snapshotList.topLeft) == Dp.x(snapshotList.bottomRight) && Dp.x(snapshotList.topLeft) == Dp.y(snapshotList.bottomRight) && Dp.x(snapshotList.topLeft) == Dp.x(snapshotList.bottomLeft) && Dp.x(snapshotList.topLeft) == Dp.y(snapshotList.bottomLeft);
    }

    /**
     * Tests whether a root-space position lies inside the laid-out box of the node behind
     * layoutCoordinates. A node that is detached, or whose outer coordinator is not attached, is
     * never hit.
     */
    public static final boolean isPointInsideContentBox(NodeHolder layoutCoordinates, long position) {
        if (((ModifierNode) layoutCoordinates).node.attached) {
            Coordinator coordinator = (Coordinator) NodeUtils.layoutNodeOf(layoutCoordinates).nodes.outerCoordinator;
            if (coordinator.tail.attached) {
                long size = coordinator.size;
                // The local origin is mapped to root coordinates. The size is packed as width in
                // the upper 32 bits and height in the lower 32 bits, and all four edges count as
                // inside. For example, origin (10, 20) with size 100 by 50 accepts (110, 70).
                long topLeft = coordinator.localToRoot(0L);
                float left = Offset.x(topLeft);
                float top = Offset.y(topLeft);
                float bottom = (int) (size & 4294967295L) + top;
                float x = Offset.x(position);
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Offset.y(position);
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds an UnsafeLazy without running initialValue. The Uninitialized marker tells the lazy
     * to run the initializer on first access. initialValue must also be a FunctionBase, or the
     * assignment throws ClassCastException.
     */
    public static StoreDirectory createSnapshotState(Clock initialValue) {
        Uninitialized uninitialized = Uninitialized.instance;
        UnsafeLazy lazy = new UnsafeLazy();
        lazy.initializer = (FunctionBase) initialValue;
        lazy.value = uninitialized;
        return lazy;
    }

    public static SyncLazy createLazyValue(Clock initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SyncLazy(initializer);
    }

    /**
     * Returns a new array two shorter without the pair at index and index + 1. Elements before
     * index keep their positions and later ones move left by two; for example, [a, b, c, d, e]
     * with index 1 becomes [a, d, e]. The input array is not modified.
     */
    public static final Object[] removeTwoElements(Object[] objArr, int index) {
        Object[] result = new Object[objArr.length - 2];
        ArrayCopies.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayCopies.copyInto(objArr, result, index, index + 2, objArr.length);
        return result;
    }

    /**
     * Returns a new array one shorter without the element at index, shifting later elements left
     * by one; for example, [a, b, c] with index 0 becomes [b, c].
     */
    public static final Object[] removeElement(Object[] objArr, int index) {
        Object[] result = new Object[objArr.length - 1];
        ArrayCopies.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayCopies.copyInto(objArr, result, index, index + 1, objArr.length);
        return result;
    }

    /**
     * Returns a new array two longer. Elements from index onward are first copied two slots to the
     * right, and first and second then fill the gap; for example, [a, b] with index 1 becomes [a,
     * first, second, b].
     */
    public static final Object[] insertTwoElements(Object[] objArr, int index, Object first, Object second) {
        Object[] result = new Object[objArr.length + 2];
        ArrayCopies.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayCopies.copyInto(objArr, result, index + 2, index, objArr.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static final void setBooleanState(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Each parameter owns a three-bit slot in the change flags: bits 1 to 3 for settings and bits
     * 4 to 6 for fontCallback, where 2 or 16 means unchanged and 4 or 32 means changed. Masking
     * with 0x13 and comparing to 18 therefore skips only when both slots say unchanged, bit 0 is
     * clear, and the composer allows skipping.
     */
    public static final void RenderIcon(Settings settings, FontCallback fontCallback, Composer composer, int changed) {
        composer.startRestartGroup(-932836462);
        if ((((composer.changed(settings) ? 4 : 2) | changed | (composer.changedInstance(fontCallback) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Spacer.show(composer, androidx.compose.ui.draw.a_2.a(settings, fontCallback));
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block receives the caller's original changed value, so a recomposition
            // of this scope repeats the call with the same flags.
            scopeUpdate.block = new RenderLambda(changed, 8, settings, fontCallback);
        }
    }

    /**
     * Hosts popup content in its own window-level view, built from the View, Density and
     * LayoutDirection locals. The ActiveChunk holds that view and is created once per view and
     * density. Disposal and updating of the popup are handled through remembered effect objects.
     */
    public static final void ComposeViewHost(Clock onDismissRequest, PositionProvider positionProvider, ThemeColors content, Composer composer, int changed) {
        composer.startRestartGroup(-2032877254);
        int dirty;
        // A slot's change bits are computed here only when the caller left that slot as zero.
        // Otherwise the caller's own verdict for that parameter is kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(positionProvider) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty;
        if ((dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            View view = (View) composer.consume(ButtonScope.view);
            Density density = (Density) composer.consume(LocalDensity.density);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(LocalDensity.layoutDirection);
            CompositionContext parentContext = RuntimeHelpers.rememberContext(composer);
            MutableState currentContent = RuntimeHelpers.rememberUpdated(content, composer);
            // The UUID comes from AppHelpers.rememberSaveable with UuidSaver.factory and no
            // inputs, so it is produced once for this call site.
            UUID uuid = (UUID) AppHelpers.rememberSaveable(new Object[0], null, UuidSaver.factory, composer, 3072, 6);
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            Object rememberedChunk = composer.rememberedValue();
            SentinelValue empty = ComposerConstants.empty;
            // A new ActiveChunk is built only when the host view or density changes, or on first
            // composition. New dismiss callbacks, position providers and layout directions reach
            // the existing chunk through UpdatePopup instead.
            if (viewChanged || rememberedChunk == empty) {
                ActiveChunk created = new ActiveChunk(onDismissRequest, positionProvider, view, layoutDirection, density, uuid);
                StateContent stateContent = new StateContent(currentContent, 2);
                // The content is read through the updated state, so new content lambdas show up
                // without recreating the popup view.
                ThemeColors wrappedContent = new ThemeColors(stateContent, true, 488261145);
                PopupView popupView = created.view;
                popupView.setParentCompositionContext(parentContext);
                popupView.content.setValue(wrappedContent);
                popupView.shouldCreate = true;
                // The composition needs a parent reference or an attached window. The parent
                // composition context set just above supplies the reference, so this check guards
                // against that step being removed or reordered.
                if (popupView.parentRef == null && !popupView.isAttachedToWindow()) {
                    throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
                }
                popupView.createComposition();
                composer.updateRememberedValue(created);
                rememberedChunk = created;
            }
            ActiveChunk chunk = (ActiveChunk) rememberedChunk;
            boolean chunkChanged = composer.changedInstance(chunk);
            Object rememberedDispose = composer.rememberedValue();
            if (chunkChanged || rememberedDispose == empty) {
                rememberedDispose = new DisposePopup(chunk, 0);
                composer.updateRememberedValue(rememberedDispose);
            }
            // The DisposePopup object is rebuilt whenever the chunk instance changes and is handed
            // to the disposable effect keyed on that chunk.
            RuntimeHelpers.disposableEffect(chunk, (FontCallback) rememberedDispose, composer);
            // Slot value 4 means onDismissRequest changed and 32 means positionProvider changed;
            // either of these, a new chunk or a new layout direction rebuilds the update action.
            boolean updateChanged = composer.changedInstance(chunk) | (dirty2 & 0xe) == 4 | (dirty2 & 0x70) == 32 | composer.changed(layoutDirection);
            Object rememberedUpdate = composer.rememberedValue();
            if (updateChanged || rememberedUpdate == empty) {
                UpdatePopup updatePopup = new UpdatePopup(chunk, onDismissRequest, positionProvider, layoutDirection, 0);
                composer.updateRememberedValue(updatePopup);
                rememberedUpdate = updatePopup;
            }
            RuntimeHelpers.sideEffect((Clock) rememberedUpdate, composer);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PickFileRawSection(onDismissRequest, positionProvider, content, changed, 1);
        }
    }

    /**
     * Composable for the send-to-site settings section. It collects many flows of the
     * CloudViewModel into states, keeps local dialog and text state, and shows a modal dialog
     * while dialogVisible is true. The local variable names do not describe the flows they
     * collect, so check the nvm field read on each line.
     */
    public static final void SendToSiteSection(CloudViewModel nvm, boolean z, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(nvm, "nvm");
        composer.startRestartGroup(-207562217);
        // Only the nvm slot honours caller-supplied bits. The z slot is queried from the composer
        // only when the caller left bits 4 to 6 clear.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(nvm) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedFlag(z) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState actionIcon = RuntimeHelpers.collectState(nvm.loggedIn, composer);
            MutableState actionHint = RuntimeHelpers.collectState(nvm.siteLogin, composer);
            MutableState hasAudioPermission = RuntimeHelpers.collectState(nvm.termsAccepted, composer);
            MutableState selectedCloudTypes = RuntimeHelpers.collectState(nvm.autoUpload, composer);
            MutableState legacyImportBanner = RuntimeHelpers.collectState(nvm.wifiOnly, composer);
            MutableState exportIntentBusy = RuntimeHelpers.collectState(nvm.analyzeEnabled, composer);
            MutableState recordingState = RuntimeHelpers.collectState(nvm.status, composer);
            MutableState copyFields = RuntimeHelpers.collectState(nvm.errorMessage, composer);
            MutableState actionLabel = RuntimeHelpers.collectState(nvm.cloudBusy, composer);
            MutableState openPickerTrigger = RuntimeHelpers.collectState(nvm.getTextToSend(), composer);
            MutableState pickerTitle = RuntimeHelpers.collectState(nvm.getCarName(), composer);
            MutableState attachmentsCount = RuntimeHelpers.collectState(nvm.getNotes(), composer);
            MutableState uploadStatus = RuntimeHelpers.collectState(nvm.pendingRecording, composer);
            Context context = (Context) composer.consume(ButtonScope.context);
            composer.startReplaceableGroup(1894229510);
            Object rememberedPending = composer.rememberedValue();
            SentinelValue empty = ComposerConstants.empty;
            SentinelValue policy = SentinelValue.policy;
            // The pending value and the dialog flag are created once, on first composition, and
            // then persist. They are shared with the effect, the section content and the dialog
            // callbacks, which all read and write the same state objects.
            if (rememberedPending == empty) {
                rememberedPending = RuntimeHelpers.stateOf(null, policy);
                composer.updateRememberedValue(rememberedPending);
            }
            MutableState pending = (MutableState) rememberedPending;
            composer.end(false);
            composer.startReplaceableGroup(1894233854);
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = RuntimeHelpers.stateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogVisible = (MutableState) rememberedDialog;
            composer.end(false);
            MutableState exportIntentLabel = RuntimeHelpers.collectState(nvm.termsPrompt, composer);
            // The current termsPrompt value is the key for the launched effect, so the
            // ExternalModeCoroutine restarts each time that value changes. Rebuilding the effect
            // object alone does not restart it.
            Boolean exportValue = (Boolean) exportIntentLabel.getValue();
            composer.startReplaceableGroup(1894241362);
            boolean exportChanged = composer.changed(exportIntentLabel) | composer.changedInstance(nvm);
            Object rememberedEffect = composer.rememberedValue();
            if (exportChanged || rememberedEffect == empty) {
                rememberedEffect = new ExternalModeCoroutine(nvm, exportIntentLabel, pending, dialogVisible, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            F1.Function2 effect = (F1.Function2) rememberedEffect;
            composer.end(false);
            RuntimeHelpers.launchEffect(effect, composer, exportValue);
            composer.startReplaceableGroup(1894245691);
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == empty) {
                rememberedText = RuntimeHelpers.stateOf("", policy);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState firstText = (MutableState) rememberedText;
            composer.end(false);
            composer.startReplaceableGroup(1894247259);
            Object rememberedText2 = composer.rememberedValue();
            if (rememberedText2 == empty) {
                rememberedText2 = RuntimeHelpers.stateOf("", policy);
                composer.updateRememberedValue(rememberedText2);
            }
            MutableState secondText = (MutableState) rememberedText2;
            composer.end(false);
            // The section treats the view model as busy exactly when its status is a WorkingState;
            // every other SyncState counts as idle.
            boolean working = ((SyncState) recordingState.getValue()) instanceof WorkingState;
            composer.startReplaceableGroup(1894251201);
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedOpener = composer.rememberedValue();
            if (contextChanged || rememberedOpener == empty) {
                // The opener depends only on the context and is rebuilt when the context instance
                // changes. The link action depends on the opener and nvm.
                rememberedOpener = new Callback(4, context);
                composer.updateRememberedValue(rememberedOpener);
            }
            F1.c_2 opener = (F1.c_2) rememberedOpener;
            composer.end(false);
            composer.startReplaceableGroup(1894256444);
            boolean openerChanged = composer.changed(opener) | composer.changedInstance(nvm);
            Object rememberedLink = composer.rememberedValue();
            if (openerChanged || rememberedLink == empty) {
                rememberedLink = new LinkAction(opener, nvm, 0);
                composer.updateRememberedValue(rememberedLink);
            }
            F1.a_2 openLink = (F1.a_2) rememberedLink;
            composer.end(false);
            // The section content lambda receives every collected state plus the local states and
            // callbacks, so changes to any of them recompose only the content, not this whole
            // function.
            LoggerScreensKt.section("Enviar para o site", null,
                    ComposableLambdas.create(629350234,
                    new RecordingScreen3(nvm, working, z, hasAudioPermission, copyFields, actionIcon, firstText, actionLabel,
                    secondText, actionHint, openPickerTrigger, pickerTitle, attachmentsCount, exportIntentBusy, openLink,
                    pending, dialogVisible, recordingState, uploadStatus, selectedCloudTypes, legacyImportBanner), composer),
                    composer, 390);
            // While dialogVisible is true, the dialog is composed with SyncActionHandler as its
            // dismiss action and both ReconnectSection variants as dialog slots. All of them share
            // the pending and dialogVisible states, which lets them close the dialog.
            if (((Boolean) dialogVisible.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1894500633);
                boolean nvmChanged = composer.changedInstance(nvm);
                Object rememberedDismiss = composer.rememberedValue();
                if (nvmChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new SyncActionHandler(nvm, pending, dialogVisible, 0);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                F1.Function0 onDismiss = (F1.Function0) rememberedDismiss;
                composer.end(false);
                ModalDialog.show(onDismiss, ComposableLambdas.create(2027017380, new ReconnectSection(nvm, pending, dialogVisible, 0), composer), null,
                        ComposableLambdas.create(-540804954, new ReconnectSection(nvm, pending, dialogVisible, 1), composer), RecordingDialogs.title,
                        ComposableLambdas.create(-97571159, new RecordingScreenContent(nvm, 0, opener), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592,
                        16276);
            }
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ConfigRenderer(nvm, z, changed);
        }
    }

    /**
     * Shows themeColors in a popup positioned by an Action built from insets and itemState; the
     * Action is rebuilt only when either of those reports a change.
     */
    public static final void ContentBox(ItemState itemState, Insets insets, ThemeColors themeColors, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(476043083);
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides how itemState is compared: when it is set, the instance
            // check is used; otherwise the equality-based check is used.
            dirty = (((changed & 8) == 0 ? composer.changed(itemState) : composer.changedInstance(itemState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(insets) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(themeColors) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int insetsBits = dirty & 112;
            boolean stateChanged = true;
            boolean insetsChanged = insetsBits == 32;
            // The item state counts as changed when its slot holds 4, or when bit 8 is set and the
            // composer reports a change for it.
            if ((dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changed(itemState))) {
                stateChanged = false;
            }
            Object provider = composer.rememberedValue();
            if ((insetsChanged | stateChanged) || provider == ComposerConstants.empty) {
                provider = new Action(insets, itemState);
                composer.updateRememberedValue(provider);
            }
            // Shifting dirty left by three moves this function's themeColors slot from bits 7 to 9
            // into bits 10 to 12, the slot of Popups.show's fourth argument. The constant 384
            // fills the third argument's slot.
            Popups.show((Action) provider, null, new PopupOptions(1, false, false), themeColors, composer, (dirty << 3) & 7168 | 384, 2);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new PickFileRawSection(itemState, insets, themeColors, changed, 0);
        }
    }

    /**
     * Emits one layout node using EmptyMeasure.policy with the materialized modifier, then
     * composes themeColors as its content inside that node.
     */
    public static final void ColumnContainer(Settings settings, ThemeColors themeColors, Composer composer, int changed) {
        composer.startRestartGroup(-1177876616);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settings) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(themeColors) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyMeasure measurePolicy = EmptyMeasure.policy;
            int keyHash = composer.compoundKeyHash;
            CompositionScope localMap = composer.currentLocalMap();
            Settings modifier = Modifiers.materialize(composer, settings);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            // After masking, the value passed to the content at the bottom of this function
            // reduces to this function's themeColors slot moved down to bits 1 to 3. For example,
            // a themeColors slot of 32 (changed) arrives as 4.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            // The node must be created or reused before the setters run. The setters write the
            // measure policy, local map, key hash and modifier into that node, and end(true)
            // closes it only after the content is composed.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeValue(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            RuntimeHelpers.setNodeValue(NodeSetters.setLocalMap, composer, localMap);
            KeySetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is applied only on insertion or when the remembered hash differs, so a
            // reused node is not rewritten when nothing changed.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Messages.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            RuntimeHelpers.setNodeValue(NodeSetters.setModifier, composer, modifier);
            themeColors.invoke(composer, contentFlags >> 6 & 0xe);
            composer.end(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ColumnLambda(changed, 3, settings, themeColors);
        }
    }

    public static final void ClickableBox(Settings settings, Clock clock, boolean z, Composer composer, int changed) {
        composer.startRestartGroup(2111672474);
        // The settings slot honours caller bits, while clock and z are always queried. Skipping
        // needs all three slots unchanged with bit 0 clear, checked by masking with 0x93 and
        // comparing to 146.
        if (((((changed & 6) == 0 ? (composer.changed(settings) ? 4 : 2) | changed : changed) | (composer.changedInstance(clock) ? 32 : 16) | (composer.changedFlag(z) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Spacer.show(composer, Modifiers.attach(androidx.compose.foundation.layout.c_2.h(settings, HandleSizes.width, HandleSizes.height), new FillSample(clock, z)));
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new BoxRestart(settings, clock, z, changed);
        }
    }

    /**
     * Positions a handle-like element for itemState and chooses the top-end or top-start corner
     * from z, direction and z2. It attaches semantics built from the same values and delegates the
     * popup placement to ContentBox.
     */
    public static final void SegmentedTextRow(ItemState itemState, boolean z, TextDirection direction, boolean z2, long j2, Settings settings, Composer composer, int changed) {
        boolean alwaysTrue = true;
        composer.startRestartGroup(-843755800);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(itemState) : composer.changedInstance(itemState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFlag(z) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(direction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFlag(z2) ? 2048 : 1024;
        }
        // The j2 slot is always marked unchanged, so j2 never prevents skipping on its own.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(settings) ? 131072 : 65536;
        }
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            int dirty2;
            // Unless bit 0 of changed is set and the defaults are still valid, j2 is replaced with
            // a fixed constant here. In both branches the j2 slot bits are cleared before any
            // later use.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty2 = dirty & ~0xe000;
            } else {
                dirty2 = dirty & ~0xe000;
                j2 = 9205357640488583168L;
            }
            composer.endDefaults();
            TextDirection rtl = TextDirection.Rtl;
            TextDirection ltr = TextDirection.Ltr;
            boolean pointsRight;
            // With z true, pointsRight holds for Ltr without z2 or for Rtl with z2. With z false,
            // the result is inverted. A direction that is neither Ltr nor Rtl gives false when z
            // is true and true when z is false.
            if (z) {
                float width = HandleSizes.width;
                if ((direction != ltr || z2) && (direction != rtl || !z2)) {
                    pointsRight = false;
                } else {
                    pointsRight = true;
                }
            } else {
                float width = HandleSizes.width;
                if ((direction == ltr && !z2 || direction == rtl && z2 ? 1 : 0) != 0) {
                    pointsRight = false;
                } else {
                    pointsRight = true;
                }
            }
            Placement placement = pointsRight ? Modifiers.topEnd : Modifiers.topStart;
            int stateBits = dirty2 & 0xe;
            // The semantics object is rebuilt when z changed (slot value 32), when itemState
            // changed under the same rules as ContentBox, or when the computed pointsRight differs
            // from the previous composition.
            boolean semanticsChanged = ((dirty2 & 0x70) != 32 ? false : alwaysTrue) | (stateBits == 4 || (dirty2 & 8) != 0 && composer.changedInstance(itemState)) | composer.changedFlag(pointsRight);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged || rememberedSemantics == ComposerConstants.empty) {
                rememberedSemantics = new HandleSemantics(itemState, z, pointsRight);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Settings semanticsModifier = SemanticsModifiers.semantics(settings, false, (FontCallback) rememberedSemantics);
            ReadJsonFile viewConfig = (ReadJsonFile) composer.consume(LocalDensity.viewConfig);
            // Only the itemState slot is passed through. The constant 0x180 fills the content
            // slot, and the insets slot is left at zero so ContentBox asks the composer about the
            // placement itself.
            ContentBox(itemState, placement, ComposableLambdas.create(280174801, new HandleContent(viewConfig, j2, pointsRight, semanticsModifier, itemState), composer), composer, stateBits | 0x180);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new HandleRestart(itemState, z, direction, z2, j2, settings, changed);
        }
    }

    /**
     * Lays out a full-width row with a label and a control from a one-letter library function. The
     * label takes the remaining width through its weight of 1, and its colour switches between
     * white and silver with z2.
     */
    public static final void LabeledSwitchRow(String str, boolean z, boolean z2, F1.c_2 fontCallback, Composer composer, int changed) {
        composer.startRestartGroup(-1912702719);
        // The str slot is never queried, so its bits come only from the caller. Skipping with mask
        // 1171 needs bit 1 of that slot, which means a caller passing 0 there prevents this
        // function from skipping.
        int dirty = (composer.changedFlag(z) ? 32 : 16) | changed;
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changedFlag(z2) ? 256 : 128) : dirty) | (composer.changedInstance(fontCallback) ? 2048 : 1024);
        if ((dirty2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            VerticalPlacement centerVertically = Placements.centerVertically;
            HistogramInfo rowPolicy = HistogramSnapshot.rowPolicy(Layouts.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionScope localMap = composer.currentLocalMap();
            Settings modifier = Modifiers.materialize(composer, fillElement);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeValue(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            RuntimeHelpers.setNodeValue(NodeSetters.setLocalMap, composer, localMap);
            KeySetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Messages.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            RuntimeHelpers.setNodeValue(NodeSetters.setModifier, composer, modifier);
            long textSize = FontSupport.sp(13);
            long textColor = z2 ? AppColors.colorWhite : AppColors.colorSilver;
            // Text size is fixed at 13 sp, and the colour follows z2 alone: white when z2 is true
            // and silver otherwise.
            InfoRow.text(str, RowWeights.weight(1.0f), textColor, textSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            androidx.compose.material3.a_2.a(z, fontCallback, null, z2, null, composer,
                    dirty2 >> 3 & 0xe | dirty2 >> 6 & 0x70 | dirty2 << 6 & 0xe000, 108);
            composer.end(true);
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new OptionsRenderer(str, z, z2, (F1.Function1) fontCallback, changed);
        }
    }

    // Offset of the transport payload in an Ethernet frame carrying IPv4 TCP or UDP, or null
    public static Integer payloadOffset(byte[] packet) {
        // The parameter label in the null check is "q", so a null packet reports that name.
        Intrinsics.checkNotNullParameter(packet, "q");
        // Requires at least 34 bytes: a 14-byte Ethernet header plus a minimal 20-byte IPv4
        // header. Bytes 12 and 13 must hold the EtherType 0x0800 (2048).
        if (packet.length >= 34 && ((packet[12] & 0xff) << 8 | packet[13] & 0xff) == 2048) {
            // The low nibble of the first IPv4 byte gives the header length in 32-bit words; for
            // example, 5 gives 20 bytes, so the transport header starts at 14 + 20 = 34.
            int headerLength = (packet[14] & 0xf) * 4;
            int transportStart = headerLength + 14;
            // Byte 23 is the IPv4 protocol field. 6 selects TCP and 17 selects UDP, and any other
            // protocol returns null.
            int protocol = packet[23] & 0xff;
            if (protocol != 6) {
                if (protocol == 17) {
                    int length = packet.length;
                    // A UDP payload follows an 8-byte header, so the offset is 14 + header length
                    // + 8; with a 20-byte IP header this gives 42. The packet must be at least
                    // that long.
                    headerLength += 22;
                    if (length >= headerLength) {
                        return headerLength;
                    }
                }
            } else if (packet.length >= headerLength + 34) {
                // Needs a full 20-byte TCP header and then reads the byte at transport start + 12,
                // whose upper nibble is the TCP data offset in words. For example, a value of 5
                // with transport start 34 gives 54.
                headerLength += 26;
                return ((packet[headerLength] & 0xf0) >> 4) * 4 + transportStart;
            }
        }
        return null;
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        // Equal characters match at once. Otherwise a match requires ignoreCase and equal
        // uppercase forms, or equal lowercase forms of those uppercase forms; for example, 'a' and
        // 'A' match through their common uppercase.
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * Returns two independent bits joined together: bit 0 when palette.level is at least the
     * reference level, and bit 1 when mode is 1. For example, a higher level with mode 1 gives 3,
     * and a lower level with mode 2 gives 0.
     */
    public static final int combinedFlags(Palette palette, int mode) {
        Palette reference = Palette.reference;
        int atLeastReference;
        if (Intrinsics.compare(palette.level, reference.level) >= 0) {
            atLeastReference = 1;
        } else {
            atLeastReference = 0;
        }
        int modeOne;
        if (mode == 1) {
            modeOne = 1;
        } else {
            modeOne = 0;
        }
        if (modeOne != 0 && atLeastReference != 0) {
            return 3;
        }
        if (atLeastReference != 0) {
            return 1;
        }
        if (modeOne != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * Reports the whole text to an input method, with the selection taken from the packed range in
     * message.selection.
     */
    public static final ExtractedText toExtractedText(UserTextMessage message) {
        ExtractedText extractedText = new ExtractedText();
        String text = message.text.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        // A partialStartOffset of -1 tells the input method that the full text is being reported
        // rather than a changed span.
        extractedText.partialStartOffset = -1;
        long selection = message.selection;
        extractedText.selectionStart = TextRanges.start(selection);
        extractedText.selectionEnd = TextRanges.end(selection);
        // single-line flag when the text has no line breaks
        extractedText.flags = !StringUtils.containsChar(message.text.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Maps value against the range from low to high in one of two directions; the results below
     * are traced from the branches. An empty or inverted range returns 0 when reverse is set, and
     * otherwise high minus low, which is zero or negative.
     */
    public static final int adjustOffset(int value, int low, int high, boolean reverse) {
        if (low >= high) {
            if (reverse) {
                return 0;
            }
            return high - low;
        }
        // Without reverse, a value at or above low returns value minus low; for example, low 5,
        // high 10 and value 7 give 2. A value below low returns 0 when it is at least high minus
        // low; for example, low 10, high 12 and value 5 give 0. Otherwise the value itself comes
        // back.
        if (!reverse ? low <= value : high - low > value) {
            if (!reverse) {
                return value - low;
            }
        } else {
            // With reverse, a value below high minus low comes back unchanged. A value at least
            // that large but below low returns high minus low; for example, low 10, high 12 and
            // value 5 give 2. A value at or above low returns value minus low.
            if (reverse ? low > value : high - low <= value) {
                if (!reverse) {
                    return 0;
                }
                return high - low;
            }
            if (reverse) {
                return value - low;
            }
        }
        return value;
    }

    public abstract Object applyPayload(ModifierLocalKey key);

    public abstract boolean isSupported(ModifierLocalKey key);
}
