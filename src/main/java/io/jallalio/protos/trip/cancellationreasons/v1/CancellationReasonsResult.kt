/*
 * Defines an immutable protocol buffer message, built on the Wire runtime, that carries a list of
 * feedback options, an optional separate skip option and an in-execution flag, along with its
 * nested option and follow-up types. Each message type has a companion ProtoAdapter that computes
 * the encoded size, writes through either a forward ProtoWriter or a ReverseProtoWriter, decodes
 * from a ProtoReader and builds redacted copies. Decoding runs from the outer adapter down through
 * FeedbackOption.ADAPTER into the two follow-up adapters. Every decoded object is built through
 * its constructor, so list and map fields pass through immutableCopyOf and the one-of check in
 * FeedbackOption runs. Fields that hold proto3 defaults are left out of the bytes. Tags the code
 * does not read are kept as unknownFields and written back after the known fields.
 */
package io.jallalio.protos.trip.cancellationreasons.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The top-level message. reasons holds the repeated tag 1, skip holds the optional message at tag
 * 2 and in_execution holds the boolean at tag 3. unknownFields keeps the bytes of tags this type
 * does not read, so they survive a decode followed by a re-encode.
 */
public class CancellationReasonsResult(
  reasons: List<FeedbackOption> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult${'$'}FeedbackOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val skip: FeedbackOption? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inExecution",
    schemaIndex = 2,
  )
  public val in_execution: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancellationReasonsResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each element is written as its own tag 1 record. An empty list adds no bytes,
   * and decoding appends elements in wire order.
   */
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult${'$'}FeedbackOption#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf rather than as passed in, so the message does not share a
   * mutable list with its caller. The constructor, copy and decode all pass their lists through
   * here.
   */
  public val reasons: List<FeedbackOption> = immutableCopyOf("reasons", reasons)

  /**
   * Hidden from Kotlin callers, and calling it from elsewhere always throws AssertionError. New
   * values come from the constructor or from copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields as well as the three fields. Two results with the same visible values
   * but different preserved unknown bytes are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancellationReasonsResult) return false
    return unknownFields == other.unknownFields &&
        reasons == other.reasons &&
        skip == other.skip &&
        in_execution == other.in_execution
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed; a message whose
   * computed hash is 0 is simply recomputed on each call. Each step multiplies by 37 and adds the
   * next field's hash, and a null skip contributes 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reasons.hashCode()
      result = result * 37 + skip.hashCode()
      result = result * 37 + in_execution.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists reasons only when non-empty and skip only when present, but always shows in_execution.
   * For example, an empty result with in_execution true prints
   * CancellationReasonsResult{in_execution=true}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (reasons.isNotEmpty()) result += """reasons=$reasons"""
    if (skip != null) result += """skip=$skip"""
    result += """in_execution=$in_execution"""
    return result.joinToString(prefix = "CancellationReasonsResult{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value and the result is built through the constructor.
   * The list therefore goes through immutableCopyOf again, and only the named fields change.
   */
  public fun copy(
    reasons: List<FeedbackOption> = this.reasons,
    skip: FeedbackOption? = this.skip,
    in_execution: Boolean = this.in_execution,
    unknownFields: ByteString = this.unknownFields,
  ): CancellationReasonsResult = CancellationReasonsResult(reasons, skip, in_execution,
      unknownFields)

  /**
   * One selectable option. key at tag 1 is a plain string and text at tag 2 is a string-to-string
   * map. none (tag 3) and text_input (tag 4) form the additional_feedback one-of, of which at most
   * one may be set.
   */
  public class FeedbackOption(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val `key`: String = "",
    text: Map<String, String> = emptyMap(),
    @field:WireField(
      tag = 3,
      adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult${'$'}FeedbackOption${'$'}AdditionalFeedbackNone#ADAPTER",
      oneofName = "additional_feedback",
      schemaIndex = 2,
    )
    public val none: AdditionalFeedbackNone? = null,
    @field:WireField(
      tag = 4,
      adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult${'$'}FeedbackOption${'$'}AdditionalFeedbackTextInput#ADAPTER",
      oneofName = "additional_feedback",
      jsonName = "textInput",
      schemaIndex = 3,
    )
    public val text_input: AdditionalFeedbackTextInput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FeedbackOption, Nothing>(ADAPTER, unknownFields) {
    // Map field: each entry is encoded as its own tag 2 record, so an empty map writes nothing.
    @field:WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val text: Map<String, String> = immutableCopyOf("text", text)

    // Enforces the one-of on every construction, including copy and decode. Supplying both none
    // and text_input throws IllegalArgumentException, while leaving both null is allowed.
    init {
      require(none == null || text_input == null) {
        "At most one of none, text_input may be non-null"
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields plus all four fields. Maps compare by their entries, so equality does
    // not depend on map insertion order.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FeedbackOption) return false
      return unknownFields == other.unknownFields &&
          `key` == other.`key` &&
          text == other.text &&
          none == other.none &&
          text_input == other.text_input
    }

    // Uses the same caching scheme as the outer hashCode; whichever one-of member is null
    // contributes 0.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + `key`.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + none.hashCode()
        result = result * 37 + text_input.hashCode()
        super.hashCode = result
      }
      return result
    }

    // key is always printed and goes through sanitize first, while text, none and text_input
    // appear only when non-empty or set. An option with key a and nothing else prints
    // FeedbackOption{key=a}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """key=${sanitize(`key`)}"""
      if (text.isNotEmpty()) result += """text=$text"""
      if (none != null) result += """none=$none"""
      if (text_input != null) result += """text_input=$text_input"""
      return result.joinToString(prefix = "FeedbackOption{", separator = ", ", postfix = "}")
    }

    // Rebuilds through the constructor, so setting one one-of member while the other is still set
    // fails the init check. Pass null for the other member in the same call.
    public fun copy(
      `key`: String = this.`key`,
      text: Map<String, String> = this.text,
      none: AdditionalFeedbackNone? = this.none,
      text_input: AdditionalFeedbackTextInput? = this.text_input,
      unknownFields: ByteString = this.unknownFields,
    ): FeedbackOption = FeedbackOption(key, text, none, text_input, unknownFields)

    // Empty follow-up message that marks the none branch of the one-of. It has no fields of its
    // own, so only unknownFields can tell two instances apart.
    public class AdditionalFeedbackNone(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AdditionalFeedbackNone, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdditionalFeedbackNone) return false
        return unknownFields == other.unknownFields
      }

      // Not cached, unlike the other hashes here; the hash comes from the unknown bytes alone.
      public override fun hashCode(): Int = unknownFields.hashCode()

      // Constant text: unknown fields are never shown, so instances that differ only in
      // unknownFields print the same.
      public override fun toString(): String = "AdditionalFeedbackNone{}"

      public fun copy(unknownFields: ByteString = this.unknownFields): AdditionalFeedbackNone =
          AdditionalFeedbackNone(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AdditionalFeedbackNone> = object :
            ProtoAdapter<AdditionalFeedbackNone>(
          FieldEncoding.LENGTH_DELIMITED, 
          AdditionalFeedbackNone::class, 
          "type.googleapis.com/trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption.AdditionalFeedbackNone", 
          PROTO_3, 
          null, 
          "trip/cancellationreasons/v1/categories.proto"
        ) {
          // With no known fields, the size is just the retained unknown bytes. An instance without
          // them has size 0, so the parent writes only a tag byte and a zero length byte, 2 bytes
          // in total.
          public override fun encodedSize(`value`: AdditionalFeedbackNone): Int {
            var size = value.unknownFields.size
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: AdditionalFeedbackNone) {
            writer.writeBytes(value.unknownFields)
          }

          public override fun encode(writer: ReverseProtoWriter, `value`: AdditionalFeedbackNone) {
            writer.writeBytes(value.unknownFields)
          }

          // Every tag falls to the else branch, so any content seen here ends up in unknownFields
          // and is written back unchanged.
          public override fun decode(reader: ProtoReader): AdditionalFeedbackNone {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return AdditionalFeedbackNone(
              unknownFields = unknownFields
            )
          }

          // Redaction only drops unknownFields, which leaves an empty instance.
          public override fun redact(`value`: AdditionalFeedbackNone): AdditionalFeedbackNone =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Version number used for Java serialization of the message object.
        private const val serialVersionUID: Long = 0L
      }
    }

    // Follow-up that asks for free text. Three string-to-string maps at tags 1 to 3 hold the
    // title, the skip button title and the submit button title.
    public class AdditionalFeedbackTextInput(
      title: Map<String, String> = emptyMap(),
      skip_button_title: Map<String, String> = emptyMap(),
      submit_button_title: Map<String, String> = emptyMap(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AdditionalFeedbackTextInput, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
      )
      public val title: Map<String, String> = immutableCopyOf("title", title)

      @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "skipButtonTitle",
        schemaIndex = 1,
      )
      public val skip_button_title: Map<String, String> = immutableCopyOf("skip_button_title",
          skip_button_title)

      @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "submitButtonTitle",
        schemaIndex = 2,
      )
      public val submit_button_title: Map<String, String> = immutableCopyOf("submit_button_title",
          submit_button_title)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields and the three maps entry by entry.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdditionalFeedbackTextInput) return false
        return unknownFields == other.unknownFields &&
            title == other.title &&
            skip_button_title == other.skip_button_title &&
            submit_button_title == other.submit_button_title
      }

      /**
       * Cached like the other multi-field hashes, with 0 meaning not yet computed.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + skip_button_title.hashCode()
          result = result * 37 + submit_button_title.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints only non-empty maps, so an instance whose maps are all empty prints
       * AdditionalFeedbackTextInput{}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (title.isNotEmpty()) result += """title=$title"""
        if (skip_button_title.isNotEmpty()) result += """skip_button_title=$skip_button_title"""
        if (submit_button_title.isNotEmpty()) result +=
            """submit_button_title=$submit_button_title"""
        return result.joinToString(prefix = "AdditionalFeedbackTextInput{", separator = ", ",
            postfix = "}")
      }

      /**
       * Rebuilds through the constructor, so each map passes through immutableCopyOf again.
       */
      public fun copy(
        title: Map<String, String> = this.title,
        skip_button_title: Map<String, String> = this.skip_button_title,
        submit_button_title: Map<String, String> = this.submit_button_title,
        unknownFields: ByteString = this.unknownFields,
      ): AdditionalFeedbackTextInput = AdditionalFeedbackTextInput(title, skip_button_title,
          submit_button_title, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AdditionalFeedbackTextInput> = object :
            ProtoAdapter<AdditionalFeedbackTextInput>(
          FieldEncoding.LENGTH_DELIMITED, 
          AdditionalFeedbackTextInput::class, 
          "type.googleapis.com/trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption.AdditionalFeedbackTextInput", 
          PROTO_3, 
          null, 
          "trip/cancellationreasons/v1/categories.proto"
        ) {
          // Built lazily on first use. The three map adapters are identical, mapping string keys
          // to string values, with one per field.
          private val titleAdapter: ProtoAdapter<kotlin.collections.Map<String, String>> by lazy {
            val keyAdapter = ProtoAdapter.STRING
            val valueAdapter = ProtoAdapter.STRING
            ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
          }

          private val skip_button_titleAdapter: ProtoAdapter<kotlin.collections.Map<String,
              String>> by lazy {
            val keyAdapter = ProtoAdapter.STRING
            val valueAdapter = ProtoAdapter.STRING
            ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
          }

          private val submit_button_titleAdapter: ProtoAdapter<kotlin.collections.Map<String,
              String>> by lazy {
            val keyAdapter = ProtoAdapter.STRING
            val valueAdapter = ProtoAdapter.STRING
            ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
          }

          // Adds the retained unknown bytes to each map's tagged size; each entry is sized
          // separately, so empty maps add 0. The total must match what encode writes, because it
          // becomes the length prefix when this message is nested in a forward-written parent.
          public override fun encodedSize(`value`: AdditionalFeedbackTextInput): Int {
            var size = value.unknownFields.size
            size += titleAdapter.encodedSizeWithTag(1, value.title)
            size += skip_button_titleAdapter.encodedSizeWithTag(2, value.skip_button_title)
            size += submit_button_titleAdapter.encodedSizeWithTag(3, value.submit_button_title)
            return size
          }

          // Forward order: fields in ascending tag order, then the unknown bytes at the end.
          public override fun encode(writer: ProtoWriter, `value`: AdditionalFeedbackTextInput) {
            titleAdapter.encodeWithTag(writer, 1, value.title)
            skip_button_titleAdapter.encodeWithTag(writer, 2, value.skip_button_title)
            submit_button_titleAdapter.encodeWithTag(writer, 3, value.submit_button_title)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the back, so the calls run in the opposite
          // order: unknown bytes first, then tags 3, 2 and 1. This yields the same byte layout as
          // the forward encode.
          public override fun encode(writer: ReverseProtoWriter,
              `value`: AdditionalFeedbackTextInput) {
            writer.writeBytes(value.unknownFields)
            submit_button_titleAdapter.encodeWithTag(writer, 3, value.submit_button_title)
            skip_button_titleAdapter.encodeWithTag(writer, 2, value.skip_button_title)
            titleAdapter.encodeWithTag(writer, 1, value.title)
          }

          // Each tag 1, 2 or 3 record carries one entry, and putAll merges it into the matching
          // map. If the same key appears twice, the later value replaces the earlier one; two
          // title records keyed en keep only the second.
          public override fun decode(reader: ProtoReader): AdditionalFeedbackTextInput {
            val title = mutableMapOf<String, String>()
            val skip_button_title = mutableMapOf<String, String>()
            val submit_button_title = mutableMapOf<String, String>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title.putAll(titleAdapter.decode(reader))
                2 -> skip_button_title.putAll(skip_button_titleAdapter.decode(reader))
                3 -> submit_button_title.putAll(submit_button_titleAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return AdditionalFeedbackTextInput(
              title = title,
              skip_button_title = skip_button_title,
              submit_button_title = submit_button_title,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields are dropped; all three maps are kept as they are.
          public override fun redact(`value`: AdditionalFeedbackTextInput):
              AdditionalFeedbackTextInput = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FeedbackOption> = object : ProtoAdapter<FeedbackOption>(
        FieldEncoding.LENGTH_DELIMITED, 
        FeedbackOption::class, 
        "type.googleapis.com/trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption", 
        PROTO_3, 
        null, 
        "trip/cancellationreasons/v1/categories.proto"
      ) {
        // Lazily built adapter for the text map, mapping string keys to string values.
        private val textAdapter: ProtoAdapter<kotlin.collections.Map<String, String>> by lazy {
          val keyAdapter = ProtoAdapter.STRING
          val valueAdapter = ProtoAdapter.STRING
          ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
        }

        // Adds up the same pieces encode writes, under the same condition for key. An empty key
        // adds nothing, while key ab adds 4 bytes: one tag byte, one length byte and two
        // characters. A null one-of member adds 0, and an empty none adds 2 bytes.
        public override fun encodedSize(`value`: FeedbackOption): Int {
          var size = value.unknownFields.size
          if (value.`key` != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.`key`)
          size += textAdapter.encodedSizeWithTag(2, value.text)
          size += AdditionalFeedbackNone.ADAPTER.encodedSizeWithTag(3, value.none)
          size += AdditionalFeedbackTextInput.ADAPTER.encodedSizeWithTag(4, value.text_input)
          return size
        }

        // Writes key only when non-empty, since the empty string is the proto3 default and is left
        // out. The one-of members are written only when non-null, and the unknown bytes come last.
        public override fun encode(writer: ProtoWriter, `value`: FeedbackOption) {
          if (value.`key` != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`key`)
          textAdapter.encodeWithTag(writer, 2, value.text)
          AdditionalFeedbackNone.ADAPTER.encodeWithTag(writer, 3, value.none)
          AdditionalFeedbackTextInput.ADAPTER.encodeWithTag(writer, 4, value.text_input)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward encode: unknown bytes first, then tags 4, 3, 2 and 1, so the
        // finished bytes read in ascending tag order.
        public override fun encode(writer: ReverseProtoWriter, `value`: FeedbackOption) {
          writer.writeBytes(value.unknownFields)
          AdditionalFeedbackTextInput.ADAPTER.encodeWithTag(writer, 4, value.text_input)
          AdditionalFeedbackNone.ADAPTER.encodeWithTag(writer, 3, value.none)
          textAdapter.encodeWithTag(writer, 2, value.text)
          if (value.`key` != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`key`)
        }

        // Starts from proto3 defaults and overwrites them per tag. A repeated key tag keeps its
        // last value, while text entries accumulate through putAll.
        public override fun decode(reader: ProtoReader): FeedbackOption {
          var `key`: String = ""
          val text = mutableMapOf<String, String>()
          var none: AdditionalFeedbackNone? = null
          var text_input: AdditionalFeedbackTextInput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> `key` = ProtoAdapter.STRING.decode(reader)
              2 -> text.putAll(textAdapter.decode(reader))
              // Tags 3 and 4 are read independently, and each keeps the last message seen for it.
              // The constructor's one-of check then applies to whatever was read.
              3 -> none = AdditionalFeedbackNone.ADAPTER.decode(reader)
              4 -> text_input = AdditionalFeedbackTextInput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FeedbackOption(
            key = `key`,
            text = text,
            none = none,
            text_input = text_input,
            unknownFields = unknownFields
          )
        }

        // Keeps key and text, redacts whichever one-of member is set through its own adapter, and
        // clears unknownFields.
        public override fun redact(`value`: FeedbackOption): FeedbackOption = value.copy(
          none = value.none?.let(AdditionalFeedbackNone.ADAPTER::redact),
          text_input = value.text_input?.let(AdditionalFeedbackTextInput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancellationReasonsResult> = object :
        ProtoAdapter<CancellationReasonsResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancellationReasonsResult::class, 
      "type.googleapis.com/trip.cancellationreasons.v1.CancellationReasonsResult", 
      PROTO_3, 
      null, 
      "trip/cancellationreasons/v1/categories.proto"
    ) {
      // Counts reasons element by element at tag 1, skip only when present and in_execution only
      // when true. For example, in_execution true alone gives 2 bytes: one for the tag 3 varint
      // key and one for the value.
      public override fun encodedSize(`value`: CancellationReasonsResult): Int {
        var size = value.unknownFields.size
        size += FeedbackOption.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reasons)
        if (value.skip != null) size += FeedbackOption.ADAPTER.encodedSizeWithTag(2, value.skip)
        if (value.in_execution != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.in_execution)
        return size
      }

      // Uses the same conditions as encodedSize, in ascending tag order with unknown bytes last. A
      // default instance with no unknown bytes writes nothing.
      public override fun encode(writer: ProtoWriter, `value`: CancellationReasonsResult) {
        FeedbackOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reasons)
        if (value.skip != null) FeedbackOption.ADAPTER.encodeWithTag(writer, 2, value.skip)
        if (value.in_execution != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.in_execution)
        writer.writeBytes(value.unknownFields)
      }

      // The call order is reversed for the back-to-front writer, so the final bytes have the same
      // layout as the forward encode, with unknown bytes at the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: CancellationReasonsResult) {
        writer.writeBytes(value.unknownFields)
        if (value.in_execution != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.in_execution)
        if (value.skip != null) FeedbackOption.ADAPTER.encodeWithTag(writer, 2, value.skip)
        FeedbackOption.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reasons)
      }

      // Each tag 1 record decodes to one FeedbackOption, appended in wire order. A repeated tag 2
      // replaces skip with the later option rather than merging them, and a repeated tag 3 keeps
      // the last boolean.
      public override fun decode(reader: ProtoReader): CancellationReasonsResult {
        val reasons = mutableListOf<FeedbackOption>()
        var skip: FeedbackOption? = null
        var `in_execution`: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reasons.add(FeedbackOption.ADAPTER.decode(reader))
            2 -> skip = FeedbackOption.ADAPTER.decode(reader)
            3 -> `in_execution` = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancellationReasonsResult(
          reasons = reasons,
          skip = skip,
          in_execution = `in_execution`,
          unknownFields = unknownFields
        )
      }

      // Redacts each reason and the skip option through FeedbackOption.ADAPTER, keeps
      // in_execution, and clears unknownFields at this level.
      public override fun redact(`value`: CancellationReasonsResult): CancellationReasonsResult =
          value.copy(
        reasons = value.reasons.redactElements(FeedbackOption.ADAPTER),
        skip = value.skip?.let(FeedbackOption.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
