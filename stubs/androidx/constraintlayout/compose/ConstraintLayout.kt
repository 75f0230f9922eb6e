// Stand-in for ConstraintLayout for Compose (androidx.constraintlayout:constraintlayout-compose): only
// Google's repository serves it, Maven Central does not. It keeps the members the app's constrain
// blocks use (refs, start/top/end/bottom links with margins, start/end barriers, a guideline from
// the start, vertical chains, width/height and visibility) and lays the children out with Compose's
// `Layout`: sizes from the children's intrinsics, then every link resolved to a position (a child
// linked on both sides is centred between them, unless its dimension fills the constraints; a
// barrier whose elements link back to it sits where the children constrained against it need it),
// then each child is measured once at its resolved size. No full constraint solver: no bias, ratio,
// baseline or circular links.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(
        modifier = modifier,
        content = {
            scope.resetAll()
            scope.content()
        },
    ) { measurables, constraints ->
        val children = measurables.map { measurable ->
            val data = measurable.layoutId as? ConstraintData
            val constrain = ConstrainScope(data?.ref ?: ConstrainedLayoutReference(Any()))
            data?.block?.invoke(constrain)
            Solver.Child(measurable, constrain)
        }
        val solver = Solver(children, scope, constraints) { it.dp.roundToPx() }
        val width = solver.parentWidth()
        val height = solver.parentHeight()
        val placeables = children.map { child ->
            if (child.scope.visibility == Visibility.Gone) {
                null
            } else {
                // An Invisible child is measured and placed like a visible one, so it is drawn,
                // unlike the library, where it keeps its space but is not drawn.
                child.measurable.measure(Constraints.fixed(child.width, child.height))
            }
        }
        layout(width, height) {
            children.forEachIndexed { index, child ->
                placeables[index]?.place(child.x, child.y)
            }
        }
    }
}

internal class ConstraintData(val ref: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit)

open class ConstraintLayoutBaseScope {
    internal val helpers = mutableListOf<Helper>()
    private var helperId = 0

    internal fun reset() {
        helpers.clear()
        helperId = 0
    }

    class VerticalAnchor internal constructor(internal val id: Any, internal val index: Int)
    class HorizontalAnchor internal constructor(internal val id: Any, internal val index: Int)

    internal sealed class Helper {
        class Guideline(val anchor: VerticalAnchor, val offset: Dp) : Helper()
        class Barrier(val anchor: VerticalAnchor, val isStart: Boolean, val margin: Dp, val elements: List<ConstrainedLayoutReference>) : Helper()
        class VerticalChain(val elements: List<ConstrainedLayoutReference>, val style: ChainStyle) : Helper()
    }

    private fun nextId(): Any = "helper${helperId++}"

    fun createGuidelineFromStart(offset: Dp): VerticalAnchor {
        val anchor = VerticalAnchor(nextId(), 0)
        helpers += Helper.Guideline(anchor, offset)
        return anchor
    }

    fun createStartBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp): VerticalAnchor {
        val anchor = VerticalAnchor(nextId(), 0)
        helpers += Helper.Barrier(anchor, isStart = true, margin = margin, elements = elements.toList())
        return anchor
    }

    fun createEndBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp): VerticalAnchor {
        val anchor = VerticalAnchor(nextId(), 0)
        helpers += Helper.Barrier(anchor, isStart = false, margin = margin, elements = elements.toList())
        return anchor
    }

    fun createVerticalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        helpers += Helper.VerticalChain(elements.toList(), chainStyle)
    }
}

class ConstraintLayoutScope internal constructor() : ConstraintLayoutBaseScope() {
    private var refCount = 0

    internal fun resetAll() {
        reset()
        refCount = 0
    }

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference("ref${refCount++}")

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.layoutId(ConstraintData(ref, constrainBlock))

    class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
        operator fun component1() = scope.createRef()
        operator fun component2() = scope.createRef()
        operator fun component3() = scope.createRef()
        operator fun component4() = scope.createRef()
        operator fun component5() = scope.createRef()
        operator fun component6() = scope.createRef()
        operator fun component7() = scope.createRef()
        operator fun component8() = scope.createRef()
        operator fun component9() = scope.createRef()
        operator fun component10() = scope.createRef()
        operator fun component11() = scope.createRef()
        operator fun component12() = scope.createRef()
        operator fun component13() = scope.createRef()
        operator fun component14() = scope.createRef()
        operator fun component15() = scope.createRef()
        operator fun component16() = scope.createRef()
    }
}

/** A child's reference; equal ids mean the same child across compositions. */
class ConstrainedLayoutReference(val id: Any) {
    val start = ConstraintLayoutBaseScope.VerticalAnchor(id, START)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(id, END)
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(id, TOP)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(id, BOTTOM)

    override fun equals(other: Any?) = other is ConstrainedLayoutReference && other.id == id
    override fun hashCode() = id.hashCode()

    internal companion object {
        const val START = 0
        const val END = 1
        const val TOP = 0
        const val BOTTOM = 1
    }
}

internal val PARENT_ID = Any()

class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference) {
    val parent = ConstrainedLayoutReference(PARENT_ID)
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var visibility: Visibility = Visibility.Visible
}

class VerticalAnchorable internal constructor() {
    internal var anchor: ConstraintLayoutBaseScope.VerticalAnchor? = null
    internal var margin: Dp = 0.dp

    /**
     * goneMargin is ignored and margin applies even when the target is Gone, unlike the library,
     * which uses goneMargin then.
     */
    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        this.anchor = anchor
        this.margin = margin
    }
}

class HorizontalAnchorable internal constructor() {
    internal var anchor: ConstraintLayoutBaseScope.HorizontalAnchor? = null
    internal var margin: Dp = 0.dp

    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        this.anchor = anchor
        this.margin = margin
    }
}

class Dimension private constructor(internal val kind: Int, internal val value: Dp) {
    companion object {
        internal const val WRAP = 0
        internal const val FILL = 1
        internal const val FIXED = 2
        val wrapContent = Dimension(WRAP, 0.dp)
        val fillToConstraints = Dimension(FILL, 0.dp)
        fun value(dp: Dp) = Dimension(FIXED, dp)
    }
}

enum class Visibility { Visible, Invisible, Gone }

enum class ChainStyle { Spread, SpreadInside, Packed }

/** Resolves every child's size and position, horizontally first (sizes from intrinsics). */
internal class Solver(
    private val children: List<Child>,
    private val scope: ConstraintLayoutBaseScope,
    private val constraints: Constraints,
    private val px: (Float) -> Int,
) {
    class Child(val measurable: Measurable, val scope: ConstrainScope) {
        var width = 0
        var height = 0
        var x = 0
        var y = 0
    }

    private val byId = children.associateBy { it.scope.ref.id }
    private val gone = { child: Child -> child.scope.visibility == Visibility.Gone }
    private var width = 0
    private var height: Int? = null
    private val xs = HashMap<Any, Int>()
    private val resolving = HashSet<Any>()

    private fun Dp.toPx() = px(value)

    fun parentWidth(): Int {
        // With a bounded maximum the layout takes the whole width, unlike the library's
        // ConstraintLayout, which wraps its content by default; height below does wrap.
        width = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            children.maxOfOrNull { it.measurable.maxIntrinsicWidth(Constraints.Infinity) } ?: 0
        }
        children.forEach { child ->
            if (!gone(child)) resolveX(child)
        }
        return width
    }

    fun parentHeight(): Int {
        // First without the parent's bottom (children linked to it only count from their tops),
        // then again with the height found, for those centred or pinned to the bottom.
        height = null
        ys.clear()
        children.forEach { if (!gone(it)) resolveY(it) }
        val content = children.filter { !gone(it) }.maxOfOrNull { it.y + it.height } ?: 0
        height = content.coerceIn(constraints.minHeight, constraints.maxHeight)
        ys.clear()
        children.forEach { if (!gone(it)) resolveY(it) }
        placeChains()
        return height!!
    }

    // Horizontal

    private fun vertical(anchor: ConstraintLayoutBaseScope.VerticalAnchor?): Int? {
        anchor ?: return null
        if (anchor.id === PARENT_ID) {
            // Start is always x 0 and end the right edge, so right-to-left layouts are not
            // mirrored, unlike the library, where start and end follow the layout direction.
            return if (anchor.index == ConstrainedLayoutReference.START) 0 else width
        }
        scope.helpers.forEach { helper ->
            if (helper is ConstraintLayoutBaseScope.Helper.Guideline && helper.anchor === anchor) return helper.offset.toPx()
            if (helper is ConstraintLayoutBaseScope.Helper.Barrier && helper.anchor === anchor) return barrier(helper)
        }
        val child = byId[anchor.id] ?: return null
        if (child.scope.ref.id in resolving) return null
        resolveX(child)
        return if (anchor.index == ConstrainedLayoutReference.START) child.x else child.x + child.width
    }

    private fun barrier(barrier: ConstraintLayoutBaseScope.Helper.Barrier): Int? {
        xs[barrier.anchor]?.let { return it }
        if (barrier.anchor in resolving) return null
        resolving += barrier.anchor
        val elements = barrier.elements.mapNotNull { byId[it.id] }.filter { !gone(it) }
        val free = elements.filter { element ->
            val side = if (barrier.isStart) element.scope.start.anchor else element.scope.end.anchor
            side !== barrier.anchor
        }
        var value = if (free.isNotEmpty()) {
            free.forEach { resolveX(it) }
            if (barrier.isStart) free.minOf { it.x } - barrier.margin.toPx() else free.maxOf { it.x + it.width } + barrier.margin.toPx()
        } else {
            null
        }
        if (value == null) {
            // The elements follow the barrier: it goes where the children constrained against it
            // leave room for them (after a child that ends on it, or before one that starts on it).
            val after = children.filter { !gone(it) && it.scope.end.anchor === barrier.anchor && it.scope.start.anchor != null && it !in elements }
            val before = children.filter { !gone(it) && it.scope.start.anchor === barrier.anchor && it.scope.end.anchor != null && it !in elements }
            value = after.mapNotNull { child ->
                val start = vertical(child.scope.start.anchor) ?: return@mapNotNull null
                start + child.scope.start.margin.toPx() + wrapWidth(child) + child.scope.end.margin.toPx()
            }.maxOrNull() ?: before.mapNotNull { child ->
                val end = vertical(child.scope.end.anchor) ?: return@mapNotNull null
                end - child.scope.end.margin.toPx() - wrapWidth(child) - child.scope.start.margin.toPx()
            }.minOrNull() ?: 0
        }
        resolving -= barrier.anchor
        xs[barrier.anchor] = value
        return value
    }

    private fun wrapWidth(child: Child): Int = when (child.scope.width.kind) {
        Dimension.FIXED -> child.scope.width.value.toPx()
        else -> child.measurable.maxIntrinsicWidth(Constraints.Infinity).coerceAtMost(width)
    }

    private val doneX = HashSet<Any>()

    private fun resolveX(child: Child) {
        val id = child.scope.ref.id
        if (id in doneX) return
        resolving += id
        val s = child.scope
        val collapsed = gone(child)
        val start = vertical(s.start.anchor)?.plus(s.start.margin.toPx())
        // As vertically: a child whose end links to the start of one linked back to it heads a
        // packed chain.
        val next = s.end.anchor?.let { byId[it.id] }?.takeIf { s.end.anchor?.index == ConstrainedLayoutReference.START }
        val chained = next?.scope?.start?.anchor?.let { it.id == s.ref.id && it.index == ConstrainedLayoutReference.END } == true
        val end = if (chained && start != null) null else vertical(s.end.anchor)?.minus(s.end.margin.toPx())
        if (!collapsed && s.width.kind == Dimension.FILL && start != null && end != null) {
            child.width = (end - start).coerceAtLeast(0)
            child.x = start
        } else {
            child.width = if (collapsed) 0 else wrapWidth(child)
            child.x = when {
                start != null && end != null -> start + (end - start - child.width) / 2
                start != null -> start
                end != null -> end - child.width
                else -> 0
            }
        }
        resolving -= id
        doneX += id
    }

    // Vertical

    private val ys = HashMap<Any, Int>()

    private fun horizontal(anchor: ConstraintLayoutBaseScope.HorizontalAnchor?): Int? {
        anchor ?: return null
        if (anchor.id === PARENT_ID) {
            return if (anchor.index == ConstrainedLayoutReference.TOP) 0 else height
        }
        val child = byId[anchor.id] ?: return null
        if (child.scope.ref.id in resolving) return null
        resolveY(child)
        return if (anchor.index == ConstrainedLayoutReference.TOP) child.y else child.y + child.height
    }

    private fun resolveY(child: Child) {
        val id = child.scope.ref.id
        if (ys.containsKey(id)) return
        resolving += id
        val s = child.scope
        val collapsed = gone(child)
        val top = horizontal(s.top.anchor)?.plus(s.top.margin.toPx())
        // Two children linked to each other (bottom to top and back) form a chain; it is packed from
        // its head, so such a bottom link does not move the child.
        val next = s.bottom.anchor?.let { byId[it.id] }?.takeIf { s.bottom.anchor?.index == ConstrainedLayoutReference.TOP }
        val chained = next?.scope?.top?.anchor?.let { it.id == s.ref.id && it.index == ConstrainedLayoutReference.BOTTOM } == true
        val bottom = if (chained && top != null) null else horizontal(s.bottom.anchor)?.minus(s.bottom.margin.toPx())
        if (!collapsed && s.height.kind == Dimension.FILL && top != null && bottom != null) {
            child.height = (bottom - top).coerceAtLeast(0)
            child.y = top
        } else {
            child.height = when {
                collapsed -> 0
                s.height.kind == Dimension.FIXED -> s.height.value.toPx()
                else -> child.measurable.maxIntrinsicHeight(child.width)
            }
            child.y = when {
                top != null && bottom != null -> top + (bottom - top - child.height) / 2
                top != null -> top
                bottom != null -> bottom - child.height
                else -> 0
            }
        }
        resolving -= id
        ys[id] = child.y
    }

    /** A packed vertical chain sits as one block centred in the parent. */
    private fun placeChains() {
        scope.helpers.filterIsInstance<ConstraintLayoutBaseScope.Helper.VerticalChain>().forEach { chain ->
            val elements = chain.elements.mapNotNull { byId[it.id] }.filter { !gone(it) }
            // Spread and SpreadInside chains stay where their own links put them, unlike the
            // library, which spreads their elements through the free space.
            if (chain.style != ChainStyle.Packed || elements.isEmpty()) return@forEach
            val total = elements.sumOf { it.height }
            // A packed chain is centred in the whole parent whatever its ends link to, and the
            // chain adds no links of its own, unlike the library, which links the elements and
            // packs them between the chain's outer links.
            var y = ((height ?: total) - total) / 2
            elements.forEach { element ->
                element.y = y
                y += element.height
            }
        }
    }
}
