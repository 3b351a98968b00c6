/*
 * Turns a serialized ChaCha20-Poly1305 key record into a key object, offers lower-case hex
 * encoding and strict even-length hex decoding, and publishes constant tables of Android attribute
 * ids. parseParameters takes a ParametersSerialization and checks its type URL. It then decodes
 * the protobuf payload, rejects any key version other than 0, and builds the key from the output
 * prefix type, the raw key bytes and the id requirement. createKeyTemplate does no parsing and
 * returns the value read from the FlagDefaults holder. The class declares no instance fields, so
 * every instance behaves the same, and all other members are static constants and helpers that
 * need no instance.
 */
package app.crypto.chacha;

import config.ConfigValueSource;
import config.FlagRegistry;

import core.ChaChaKey;
import core.ChaChaKeyProto;
import core.ChaChaSerialization;
import core.InvalidProtoException;
import core.KeySerializerFunction;
import core.KeyTemplateFunction;
import core.ParametersParser;
import core.ParametersParserFunction;
import core.ParametersSerialization;
import core.ProtoExtensions;
import core.SecretKeyBytes;
import core.Serialization;
import core.SerializationId;
import core.SharedFunction;

import flags.FlagDefaults;

import java.security.GeneralSecurityException;
import java.util.List;

public final class ChaCha20Poly1305ProtoParser implements ParametersParser, SharedFunction, ConfigValueSource {

  /**
   * Builds nothing itself: the template is whatever the FlagDefaults holder yields at the moment
   * of the call, typed only as Object, so callers must cast it to the type they expect.
   */
  @Override
  public Object createKeyTemplate() {
    // Reading a static, non-constant field forces FlagRegistry to finish class initialization
    // before the defaults holder is consulted on the next line.
    List flags = FlagRegistry.FLAGS;
    // Both calls run again on every invocation, so the result is not cached here and follows
    // whatever INSTANCE.get() returns at that time.
    return FlagDefaults.INSTANCE.get().getValue();
  }

  /**
   * Gets its result in three checked stages (type URL, protobuf decode, version) before
   * ChaChaKey.create runs, so a key object is only built from a record that passed all three; a
   * failure at any stage leaves the caller with an exception and no partial key.
   */
  @Override
  public keys.CryptoKey parseParameters(Serialization serialization)
      throws GeneralSecurityException {
    // The cast is unchecked, so passing any other Serialization subtype ends in a
    // ClassCastException, which is not covered by the declared GeneralSecurityException.
    ParametersSerialization proto = (ParametersSerialization) serialization;
    // Reading this static field makes sure ChaChaSerialization is initialized before the payload
    // is parsed; the same class also supplies toVariant below.
    SerializationId serializationId = ChaChaSerialization.SERIALIZATION_ID;
    // The comparison is exact and case-sensitive, with no trimming, so a URL that differs only by
    // case or surrounding spaces is rejected; a null typeUrl would raise a NullPointerException
    // here instead.
    if (!proto.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
      // This mismatch raises an unchecked IllegalArgumentException rather than
      // GeneralSecurityException, so callers that catch only the declared exception will not
      // intercept a wrong-type record.
      throw new IllegalArgumentException(
          "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
    }
    // Only InvalidProtoException is caught, so the GeneralSecurityException from the version check
    // below passes through to the caller with its own message intact.
    try {
      // The extension registry is passed so that extension fields in the payload are decoded
      // through ProtoExtensions rather than being treated as unknown data.
      ChaChaKeyProto key = ChaChaKeyProto.parseFrom(proto.value, ProtoExtensions.REGISTRY);
      // Exactly 0 is accepted; for example, a record with version 1 or any higher number is
      // refused before any key bytes are read.
      if (key.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      // The three arguments map one to one onto the record: the prefix type becomes the key
      // variant, the protobuf key field becomes the secret bytes, and the id requirement is
      // forwarded unchanged.
      return ChaChaKey.create(
          ChaChaSerialization.toVariant(proto.outputPrefixType),
          SecretKeyBytes.fromBytes(key.getKeyValue().toByteArray()),
          proto.idRequirement);
    } catch (InvalidProtoException e) {
      // The parser's own exception is not attached as the cause, so only this fixed message
      // reaches the caller, whatever the decode problem was.
      throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
    }
  }

  /**
   * Indexed by a 4-bit value from 0 to 15, so index 11 yields 'B'; same digit order as the
   * lower-case table below, differing only for indices 10 to 15.
   */
  public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
      'A', 'B', 'C', 'D', 'E', 'F'};
  /**
   * The table toHex reads from; index 11 yields 'b', so every string toHex builds is lower case.
   */
  public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
      'a', 'b', 'c', 'd', 'e', 'f'};

  /**
   * Hex-encodes {@code data} with lower-case hex.
   */
  public static String toHex(byte[] data) {
    // Each byte always becomes exactly two characters, so the buffer is twice the input length; an
    // empty array gives an empty string, and a null array fails here on data.length.
    char[] hex = new char[data.length * 2];
    int index = 0;
    for (byte b : data) {
      // The mask turns the signed byte into 0 to 255; for byte 0xA7, which is -89 as a Java byte,
      // v is 167, whereas the unmasked -89 shifted right by 4 would be a huge index and fail the
      // table lookup.
      int v = b & 0xFF;
      // The high nibble is written first, so 167 >>> 4 = 10 gives 'a' and the output for 0xA7
      // reads "a7", matching the usual big-endian digit order within a byte.
      hex[index++] = HEX_DIGITS_LOWER[v >>> 4];
      // The low nibble supplies the second digit; 167 & 0xF = 7 gives '7'.
      hex[index++] = HEX_DIGITS_LOWER[v & 0xF];
    }
    // The array is filled end to end by the loop, so no trailing unused characters appear in the
    // string.
    return new String(hex);
  }

  /**
   * Reverses toHex, but Integer.parseInt also accepts upper-case digits, so "A7" and "a7" both
   * decode to the single byte 0xA7; an empty string yields an empty array.
   */
  public static byte[] fromHex(String hexData) {
    int len = hexData.length();
    // Rejects odd lengths before allocating, since pairs could not be formed; "abc" throws here,
    // while "" passes with length 0.
    if ((len % 2) != 0) {
      throw new IllegalArgumentException("Hex string has odd number of characters");
    }
    // Exact because the length is known to be even; "a7ff" gives a 2-byte array.
    byte[] output = new byte[len / 2];
    // The two indices move at different rates: inputIndex advances by 2 per pass and outputIndex
    // by 1, so the loop ends when every character pair has been consumed.
    for (int inputIndex = 0, outputIndex = 0; inputIndex < len; outputIndex++) {
      // Takes the next two characters as one byte's worth of digits, e.g. "ff" from the start of
      // "ff00".
      String byteAsHex = hexData.substring(inputIndex, inputIndex + 2);
      // Two hex digits parse to 0 to 255, and the cast wraps 128 to 255 into negative bytes, so
      // "ff" becomes 255 and then -1; a non-hex pair raises NumberFormatException, itself an
      // IllegalArgumentException.
      output[outputIndex] = (byte) Integer.parseInt(byteAsHex, 16);
      // Advancing by 2 keeps inputIndex even, so the substring above never reaches past len.
      inputIndex += 2;
    }
    // Length is always half the input length, so encoding this result with toHex gives back the
    // input in lower case.
    return output;
  }

  /**
   * Created once during class initialization and shared through this field by every caller, rather
   * than being created per parse.
   */
  public static final ParametersParserFunction PARAMETERS_PARSER =
      new ParametersParserFunction(1);

  /**
   * This object and KEY_SERIALIZER are built with the same argument but are separate objects, so
   * comparing them by identity gives false.
   */
  public static final KeyTemplateFunction KEY_TEMPLATE_FACTORY =
      new KeyTemplateFunction(2);

  /**
   * Like the two function fields above, it is fixed at class initialization and cannot be
   * replaced, since the field is final.
   */
  public static final KeySerializerFunction KEY_SERIALIZER =
      new KeySerializerFunction(2);

  /**
   * The three instances are distinct objects, so == between them is false, yet with no instance
   * fields they return the same results from every method shown here.
   */
  public static final ChaCha20Poly1305ProtoParser PRIMARY_INSTANCE = new ChaCha20Poly1305ProtoParser();
  public static final ChaCha20Poly1305ProtoParser SECONDARY_INSTANCE = new ChaCha20Poly1305ProtoParser();
  public static final ChaCha20Poly1305ProtoParser TERTIARY_INSTANCE = new ChaCha20Poly1305ProtoParser();

  /**
   * Each position in this array is the index used to read that attribute's value from the
   * TypedArray returned by a styled-attribute lookup, so reordering, inserting or removing an
   * entry shifts every index after it; this one holds 29 ids, all from the application's R.attr.
   */
  public static final int[] ActionBarAttrs = new int[] {
    task.notes.notespin.notepad.notas.primechaniya.R.attr.background,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.backgroundSplit,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.backgroundStacked,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetEnd,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetEndWithActions,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetLeft,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetRight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetStart,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetStartWithNavigation,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.customNavigationLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.displayOptions,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.divider,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.elevation,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.height,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.hideOnContentScroll,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.homeAsUpIndicator,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.homeLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.icon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.indeterminateProgressStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.itemPadding,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.logo,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.navigationMode,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.popupTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.progressBarPadding,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.progressBarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subtitle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subtitleTextStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.title,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleTextStyle
  };

  /**
   * A single android.R.attr id, so its value is read at index 0 of the resulting TypedArray.
   */
  public static final int[] LayoutGravityAttrs = {
    android.R.attr.layout_gravity
  };

  /**
   * Also a single framework id at index 0; final fixes only the array reference, so writing an
   * element would change the id every later lookup uses.
   */
  public static final int[] MinWidthAttrs = {
    android.R.attr.minWidth
  };

  /**
   * Six application attribute ids; several of them (background, backgroundSplit, height,
   * subtitleTextStyle, titleTextStyle) also appear in ActionBarAttrs, but each array is read
   * independently with its own indices.
   */
  public static final int[] ActionModeAttrs = {
    task.notes.notespin.notepad.notas.primechaniya.R.attr.background,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.backgroundSplit,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.closeItemLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.height,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subtitleTextStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleTextStyle
  };

  /**
   * Eight entries: the framework layout id sits at index 0 and the seven application ids follow at
   * indices 1 to 7.
   */
  public static final int[] AlertDialogLayoutAttrs = {
    android.R.attr.layout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonIconDimen,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonPanelSideLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listItemLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.multiChoiceItemLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.showTitle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.singleChoiceItemLayout
  };

  /**
   * Four entries with the framework src id at index 0, followed by the application's srcCompat,
   * tint and tintMode at indices 1 to 3.
   */
  public static final int[] AppCompatImageViewAttrs = {
    android.R.attr.src,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.srcCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tintMode
  };

  /**
   * Four entries: framework thumb at index 0, then the three application tick mark attributes at
   * indices 1 to 3.
   */
  public static final int[] SeekBarAttrs = {
    android.R.attr.thumb,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tickMark,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tickMarkTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tickMarkTintMode
  };

  /**
   * Seven entries, all from android.R.attr, with textAppearance at index 0 and the six drawable
   * positions at indices 1 to 6.
   */
  public static final int[] AppCompatTextHelperAttrs = {
    android.R.attr.textAppearance,
    android.R.attr.drawableTop,
    android.R.attr.drawableBottom,
    android.R.attr.drawableLeft,
    android.R.attr.drawableRight,
    android.R.attr.drawableStart,
    android.R.attr.drawableEnd
  };

  /**
   * Twenty-two entries; only index 0 is a framework id (textAppearance), and indices 1 to 21 are
   * application ids covering auto-size, compat drawables and font settings.
   */
  public static final int[] AppCompatTextViewAutoSizeAttrs = {
    android.R.attr.textAppearance,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoSizeMaxTextSize,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoSizeMinTextSize,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoSizePresetSizes,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoSizeStepGranularity,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoSizeTextType,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableBottomCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableEndCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableLeftCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableRightCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableStartCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableTintMode,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.drawableTopCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.emojiCompatEnabled,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.firstBaselineToTopHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.fontFamily,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.fontVariationSettings,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.lastBaselineToBottomHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.lineHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAllCaps,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textLocale
  };

  /**
   * One hundred twenty-seven entries; indices 0 and 1 are the framework windowIsFloating and
   * windowAnimationStyle ids, and every entry from index 2 on is an application id.
   */
  public static final int[] AppCompatThemeAttrs = {
    android.R.attr.windowIsFloating,
    android.R.attr.windowAnimationStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarDivider,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarItemBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarPopupTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarSize,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarSplitStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarTabBarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarTabStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarTabTextStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionBarWidgetTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionDropDownStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionMenuTextAppearance,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionMenuTextColor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeCloseButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeCloseContentDescription,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeCloseDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeCopyDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeCutDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeFindDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModePasteDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModePopupWindowStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeSelectAllDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeShareDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeSplitBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionModeWebSearchDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionOverflowButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionOverflowMenuStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.activityChooserViewStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.alertDialogButtonGroupStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.alertDialogCenterButtons,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.alertDialogStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.alertDialogTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoCompleteTextViewStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.borderlessButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonBarButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonBarNegativeButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonBarNeutralButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonBarPositiveButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonBarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonStyleSmall,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.checkboxStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.checkedTextViewStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorAccent,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorBackgroundFloating,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorButtonNormal,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorControlActivated,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorControlHighlight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorControlNormal,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorError,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorPrimary,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorPrimaryDark,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.colorSwitchThumbNormal,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.controlBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dialogCornerRadius,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dialogPreferredPadding,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dialogTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dividerHorizontal,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dividerVertical,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dropDownListViewStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dropdownListPreferredItemHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.editTextBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.editTextColor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.editTextStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.homeAsUpIndicator,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.imageButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listChoiceBackgroundIndicator,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listChoiceIndicatorMultipleAnimated,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listChoiceIndicatorSingleAnimated,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listDividerAlertDialog,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listMenuViewStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPopupWindowStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemHeightLarge,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemHeightSmall,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemPaddingEnd,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemPaddingLeft,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemPaddingRight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.listPreferredItemPaddingStart,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.panelBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.panelMenuListTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.panelMenuListWidth,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.popupMenuStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.popupWindowStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.radioButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.ratingBarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.ratingBarStyleIndicator,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.ratingBarStyleSmall,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.searchViewStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.seekBarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.selectableItemBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.selectableItemBackgroundBorderless,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.spinnerDropDownItemStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.spinnerStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.switchStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceLargePopupMenu,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceListItem,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceListItemSecondary,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceListItemSmall,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearancePopupMenuHeader,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceSearchResultSubtitle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceSearchResultTitle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAppearanceSmallPopupMenu,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textColorAlertDialogListItem,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textColorSearchUrl,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.toolbarNavigationButtonStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.toolbarStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tooltipForegroundColor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tooltipFrameBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.viewInflaterClass,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowActionBar,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowActionBarOverlay,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowActionModeOverlay,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowFixedHeightMajor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowFixedHeightMinor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowFixedWidthMajor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowFixedWidthMinor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowMinWidthMajor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowMinWidthMinor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.windowNoTitle
  };

  /**
   * A single application id, read at index 0.
   */
  public static final int[] ButtonBarLayoutAttrs = {
    task.notes.notespin.notepad.notas.primechaniya.R.attr.allowStacking
  };

  /**
   * Four entries: framework checkMark at index 0 and three application check mark ids at indices 1
   * to 3.
   */
  public static final int[] CheckedTextViewAttrs = {
    android.R.attr.checkMark,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.checkMarkCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.checkMarkTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.checkMarkTintMode
  };

  /**
   * Four entries: framework button at index 0, then the application's buttonCompat, buttonTint and
   * buttonTintMode.
   */
  public static final int[] CompoundButtonAttrs = {
    android.R.attr.button,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonCompat,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonTintMode
  };

  /**
   * Nine entries; indices 0 to 4 are framework ids (gravity through weightSum) and indices 5 to 8
   * are application ids for dividers and child measuring.
   */
  public static final int[] LinearLayoutCompatAttrs = {
    android.R.attr.gravity,
    android.R.attr.orientation,
    android.R.attr.baselineAligned,
    android.R.attr.baselineAlignedChildIndex,
    android.R.attr.weightSum,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.divider,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.dividerPadding,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.measureWithLargestChild,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.showDividers
  };

  /**
   * Two framework ids, horizontal offset at index 0 and vertical offset at index 1.
   */
  public static final int[] DropDownAttrs = {
    android.R.attr.dropDownHorizontalOffset,
    android.R.attr.dropDownVerticalOffset
  };

  /**
   * Six entries, all framework ids; this array contains no application ids.
   */
  public static final int[] MenuGroupAttrs = {
    android.R.attr.enabled,
    android.R.attr.id,
    android.R.attr.visible,
    android.R.attr.menuCategory,
    android.R.attr.orderInCategory,
    android.R.attr.checkableBehavior
  };

  /**
   * Twenty-three entries; indices 0 to 12 are framework ids ending with onClick, and indices 13 to
   * 22 are application ids from actionLayout to tooltipText.
   */
  public static final int[] MenuItemAttrs = {
    android.R.attr.icon,
    android.R.attr.enabled,
    android.R.attr.id,
    android.R.attr.checked,
    android.R.attr.visible,
    android.R.attr.menuCategory,
    android.R.attr.orderInCategory,
    android.R.attr.title,
    android.R.attr.titleCondensed,
    android.R.attr.alphabeticShortcut,
    android.R.attr.numericShortcut,
    android.R.attr.checkable,
    android.R.attr.onClick,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionProviderClass,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.actionViewClass,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.alphabeticModifiers,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentDescription,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.iconTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.iconTintMode,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.numericModifiers,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.showAsAction,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.tooltipText
  };

  /**
   * Nine entries; the first seven are framework ids and indices 7 and 8 hold the application's
   * preserveIconSpacing and subMenuArrow.
   */
  public static final int[] MenuViewAttrs = {
    android.R.attr.windowAnimationStyle,
    android.R.attr.itemTextAppearance,
    android.R.attr.horizontalDivider,
    android.R.attr.verticalDivider,
    android.R.attr.headerBackground,
    android.R.attr.itemBackground,
    android.R.attr.itemIconDisabledAlpha,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.preserveIconSpacing,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subMenuArrow
  };

  /**
   * Three entries: two framework popup ids at indices 0 and 1, then the application's
   * overlapAnchor at index 2.
   */
  public static final int[] PopupWindowAttrs = {
    android.R.attr.popupBackground,
    android.R.attr.popupAnimationStyle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.overlapAnchor
  };

  /**
   * Two application ids, bottom padding at index 0 and top padding at index 1.
   */
  public static final int[] AlertDialogPaddingAttrs = {
    task.notes.notespin.notepad.notas.primechaniya.R.attr.paddingBottomNoButtons,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.paddingTopNoTitle
  };

  /**
   * Twenty-seven entries; indices 0 to 6 are framework ids ending with imeOptions, and indices 7
   * to 26 are application ids, including an application layout id distinct from
   * android.R.attr.layout.
   */
  public static final int[] SearchViewAttrs = {
    android.R.attr.textAppearance,
    android.R.attr.focusable,
    android.R.attr.maxWidth,
    android.R.attr.text,
    android.R.attr.hint,
    android.R.attr.inputType,
    android.R.attr.imeOptions,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.animateMenuItems,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.animateNavigationIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.autoShowKeyboard,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.closeIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.commitIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.defaultQueryHint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.goIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.headerLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.hideNavigationIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.iconifiedByDefault,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.layout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.queryBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.queryHint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.searchHintIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.searchIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.searchPrefixText,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.submitBackground,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.suggestionRowLayout,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.useDrawerArrowDrawable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.voiceIcon
  };

  /**
   * Five entries: four framework ids at indices 0 to 3 and the application's popupTheme at index
   * 4.
   */
  public static final int[] SpinnerAttrs = {
    android.R.attr.entries,
    android.R.attr.popupBackground,
    android.R.attr.prompt,
    android.R.attr.dropDownWidth,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.popupTheme
  };

  /**
   * Fourteen entries; textOn, textOff and thumb are framework ids at indices 0 to 2, and the
   * remaining eleven are application ids for text, track and thumb styling.
   */
  public static final int[] SwitchAttrs = {
    android.R.attr.textOn,
    android.R.attr.textOff,
    android.R.attr.thumb,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.showText,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.splitTrack,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.switchMinWidth,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.switchPadding,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.switchTextAppearance,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.thumbTextPadding,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.thumbTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.thumbTintMode,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.track,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.trackTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.trackTintMode
  };

  /**
   * Sixteen entries; indices 0 to 11 are framework ids and 12 to 15 are application ids, so
   * fontFamily appears twice (framework at index 10, application at index 12), each with its own
   * value slot.
   */
  public static final int[] TextAppearanceAttrs = {
    android.R.attr.textSize,
    android.R.attr.typeface,
    android.R.attr.textStyle,
    android.R.attr.textColor,
    android.R.attr.textColorHint,
    android.R.attr.textColorLink,
    android.R.attr.shadowColor,
    android.R.attr.shadowDx,
    android.R.attr.shadowDy,
    android.R.attr.shadowRadius,
    android.R.attr.fontFamily,
    android.R.attr.textFontWeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.fontFamily,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.fontVariationSettings,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textAllCaps,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.textLocale
  };

  /**
   * Thirty entries; gravity and minHeight are framework ids at indices 0 and 1, and indices 2 to
   * 29 are application ids for insets, icons, margins and text styling.
   */
  public static final int[] ToolbarAttrs = {
    android.R.attr.gravity,
    android.R.attr.minHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.buttonGravity,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.collapseContentDescription,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.collapseIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetEnd,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetEndWithActions,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetLeft,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetRight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetStart,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.contentInsetStartWithNavigation,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.logo,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.logoDescription,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.maxButtonHeight,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.menu,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.navigationContentDescription,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.navigationIcon,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.popupTheme,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subtitle,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subtitleTextAppearance,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.subtitleTextColor,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.title,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleMargin,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleMarginBottom,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleMarginEnd,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleMarginStart,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleMarginTop,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleMargins,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleTextAppearance,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.titleTextColor
  };

  /**
   * Five entries; theme occurs twice as distinct ids, the framework one at index 0 and the
   * application one at index 4, with focusable and the two padding ids in between.
   */
  public static final int[] ThemeEnforcementAttrs = {
    android.R.attr.theme,
    android.R.attr.focusable,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.paddingEnd,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.paddingStart,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.theme
  };

  /**
   * Three entries: framework background at index 0, then the application's backgroundTint and
   * backgroundTintMode at indices 1 and 2.
   */
  public static final int[] ViewBackgroundAttrs = {
    android.R.attr.background,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.backgroundTint,
    task.notes.notespin.notepad.notas.primechaniya.R.attr.backgroundTintMode
  };

  /**
   * Three framework ids in the order id, layout, inflatedId, which gives indices 0, 1 and 2 in the
   * lookup result.
   */
  public static final int[] ViewStubAttrs = {
    android.R.attr.id,
    android.R.attr.layout,
    android.R.attr.inflatedId
  };
}
