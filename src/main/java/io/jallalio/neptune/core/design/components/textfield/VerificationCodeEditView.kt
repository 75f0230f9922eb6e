/*
 * Draws a six-character verification code as a row of rounded boxes on top of an
 * AppCompatEditText, with each typed character centred in its box and a blinking cursor line after
 * the last one. onMeasure splits the width into equal box widths, and onDraw uses them. Box fill
 * and border colours come from fieldState, which setFieldState sets and which must be non-null
 * before the first draw. Glyph opacity comes from setTextAlpha. Text callbacks update textLength
 * and request a redraw, and onDraw re-posts itself every 500 ms to run the cursor blink.
 */
package io.jallalio.neptune.core.design.components.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import io.jallalio.neptune.R
import kotlin.math.roundToInt
import app.animation.dpToPx

@SuppressLint("AppCompatCustomView")
class VerificationCodeEditView : AppCompatEditText, TextWatcher {
  /**
   * State of the TextField after the user has entered a verification code.
   */
  enum class FieldState {
    Valid,
    Error,
    Regular,
  }

  private var textLength: Int = 0
  private var fieldState: FieldState? = null
  private var cursorVisible = false
  /**
   * Starts at 0, so typed characters stay invisible until setTextAlpha is called with a value
   * above 0.
   */
  private var alpha = 0f
  private var lastBlinkTime: Long = 0
  private var charWidth = 0f

  // Paint of the blinking cursor
  private var cursorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Returns the view's own text paint after mutating it, so each read changes the paint that
   * onDraw later uses for glyphs.
   */
  private val backgroundPaint: TextPaint
    get() {
      val paint: TextPaint = paint
      paint.setTextAlign(Paint.Align.CENTER)
      paint.setStyle(Paint.Style.FILL)
      val colorId: Int = when (fieldState!!) {
        FieldState.Valid -> R.color.colorSurfaceSuccessDefault
        FieldState.Error -> R.color.colorSurfaceCriticalDefault
        FieldState.Regular -> R.color.colorInputDefault
      }
      paint.setColor(ContextCompat.getColor(context, colorId))
      return paint
    }
  /**
   * Leaves the shared paint in STROKE style, which is why onDraw resets it to FILL before drawing
   * text.
   */
  private val backgroundStrokePaint: TextPaint
    get() {
      val paint: TextPaint = paint
      paint.setStyle(Paint.Style.STROKE)
      paint.setStrokeWidth(context.dpToPx(1f))
      paint.setStrokeCap(Paint.Cap.ROUND)
      val colorId: Int = when (fieldState!!) {
        FieldState.Valid -> R.color.colorBorderOnSuccessDefault
        FieldState.Error -> R.color.colorBorderOnCriticalDefault
        FieldState.Regular -> R.color.colorBorderOnInputDefault
      }
      paint.setColor(ContextCompat.getColor(context, colorId))
      return paint
    }
  private val currentTextLength: Int
    get() {
      val text = text
      return text?.length ?: 0
    }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  interface VerificationCodeListener {
  }

  override fun afterTextChanged(s: Editable) {
    val text = text
    textLength = if (text != null) text.toString().length else 0
    postInvalidate()
  }

  override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    textLength = currentTextLength
    postInvalidate()
  }

  fun getFieldState(): FieldState? = fieldState

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
  }

  override fun onDraw(canvas: Canvas) {
    textLength = currentTextLength
    // Local width that shadows the field and excludes horizontal padding. The cursor position
    // below also uses this value.
    val charWidth: Float = charWidth - getPaddingLeft() - getPaddingRight()
    val charHeight =
      (measuredHeight - getPaddingTop() - getPaddingBottom()).toFloat()

    canvas.save()

    val text = text
    val textString = if (text != null) text.toString() else ""

    var charIndex = 0
    while (charIndex < DIGITS_COUNT) {
      val charLeft: Float = charIndex * charWidth + charIndex * CHAR_SPACING
      val cornerRadius = context.dpToPx(10f)
      // BOX_MARGIN is applied as raw pixels, not dp, and insets every box on all sides.
      val boxRect = RectF(
        charLeft + BOX_MARGIN,
        BOX_MARGIN,
        charLeft + charWidth - BOX_MARGIN,
        charHeight - BOX_MARGIN,
      )
      canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, backgroundPaint)
      canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, backgroundStrokePaint)
      val paint: TextPaint = paint
      paint.setTextAlign(Paint.Align.CENTER)
      paint.setStyle(Paint.Style.FILL)
      when (fieldState!!) {
        FieldState.Valid, FieldState.Error, FieldState.Regular -> {
          // Transparent has zero RGB, so after setAlpha the glyphs are black with the opacity from
          // setTextAlpha.
          paint.setColor(Color.TRANSPARENT)
          if (charIndex < textString.length) {
            paint.setAlpha((alpha * 255).toInt())
            val fontMetrics = paint.getFontMetrics()
            val baseline = charHeight - fontMetrics.bottom
            // Moves the glyph baseline so the text sits vertically centred between the font's top
            // and bottom metrics.
            val centerY = (baseline + fontMetrics.top) / 2f - fontMetrics.top
            canvas.drawText(
              textString[charIndex].toString(),
              charLeft + charWidth / 2f,
              centerY,
              paint,
            )
          }
        }
      }
      charIndex++
    }

    // Flips the cursor at most once every 500 ms, based on the time of the last flip.
    if (System.currentTimeMillis() - lastBlinkTime > 500) {
      cursorVisible = !cursorVisible
      lastBlinkTime = System.currentTimeMillis()
    }
    if (cursorVisible) {
      // For example, with 2 characters, a box width of 180 and CHAR_SPACING 0, the cursor is at
      // 360 plus 10dp.
      val cursorX: Float = textLength * charWidth + textLength * CHAR_SPACING +
        CHAR_SPACING / 2f + context.dpToPx(10f)
      canvas.drawLine(
        cursorX,
        context.dpToPx(12f),
        cursorX,
        charHeight - context.dpToPx(12f),
        cursorPaint,
      )
    }
    canvas.restore()
    // Schedules the next frame, which keeps the blink going for as long as the view is drawn.
    postInvalidateDelayed(500)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    var width = MeasureSpec.getSize(widthMeasureSpec)
    // Set fixed width of the view to the screen width.
    // If the specMode is EXACTLY we have the needed width.
    if (widthMode != MeasureSpec.EXACTLY) {
      // Without an exact width spec, the view takes the full display width in pixels.
      width = context.resources.displayMetrics.widthPixels
    }
    val maxAmount = DIGITS_COUNT
    // For example, a width of 1080 with 6 boxes and no spacing gives 180 per box.
    charWidth = (width - CHAR_SPACING * (maxAmount - 1)) / maxAmount
    // Set the height according to the height of the text
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    if (heightMode != MeasureSpec.EXACTLY) {
      // Height is the text size plus 25dp, rounded, plus vertical padding.
      height =
        (paddingTop + (textSize + context.dpToPx(25f)).roundToInt() + paddingBottom)
    }
    setMeasuredDimension(width, height)
  }

  override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    textLength = currentTextLength
    postInvalidate()
  }

  fun setFieldState(value: FieldState) {
    fieldState = value
    postInvalidate()
  }

  fun setVerificationCodeListener(verificationCodeListener: VerificationCodeListener?) {
  }

  @Keep
  fun setTextAlpha(alpha: Float) {
    this.alpha = alpha
    postInvalidate()
  }

  companion object {
    private const val BOX_MARGIN: Float = 5f
    private const val CHAR_SPACING: Float = 0f
    /**
     * Fixes the number of boxes both drawn and measured, whatever the text length.
     */
    private const val DIGITS_COUNT: Int = 6
  }
}
