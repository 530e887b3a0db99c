/*
 * Composes one grid cell for the category at a given index, with view.textOverImage choosing the
 * layout. In one layout a padded card holds the optional image, an overlay box built with
 * overlayBrush and the category name; in the other a full-width card holds an inner node with the
 * optional image followed by the name. Both remember the name as state, pass it to
 * Translator.translate with an updater that writes the result back, and show whatever that state
 * holds. Every card and image click ends in AMSCategoryComposeView.onCategoryClick with this
 * cell's category.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.category.ui

import androidx.compose.foundation.layout.HorizontalAlignElement

import c0.y0_2

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView

import logging.Logger

import m0.t1_2
import m0.z5_2

import model.Category

import modifiers.ItemModifiers

import s0.h1_2
import s0.j3_2
import s0.o2_2

import translation.Translator

import z.q0_2

/**
 * One grid cell: either the text laid over an image card, or the image with the text below it.
 */
class CategoryGridItemContent(
    private val categories: List<Category>,
    private val view: AMSCategoryComposeView,
    private val placeholder: kotlin.jvm.internal.Ref.IntRef,
    private val textStyle: g2.z_2
) : (e0.u_2, Int, s0.j_2, Int) -> Unit {
    override fun invoke(item: e0.u_2, index: Int, composer: s0.j_2, changed: Int) {
        // If the caller left bits 0x70 clear, one bit for index is added: 0x20 when
        // composer.i(index) is true, else 0x10; for example changed 0 with a true result gives
        // flags 0x20.
        val flags = if ((changed and 0x70) == 0) {
            changed or (if (composer.i(index)) 0x20 else 0x10)
        } else {
            changed
        }
        // The body is skipped only when, within mask 0x2d1, exactly bits 0x90 are set and
        // composer.t() is true; flags 0x20 masks to 0 and always composes, while 0x90 masks to
        // 0x90 and can skip.
        if ((flags and 0x2d1) == 0x90 && composer.t()) {
            composer.w()
        } else {
            // Throws if index is outside categories; CategoryGridBuilder sizes the grid from this same list.
            val category = categories.get(index)
            // The image address is logged on every run that is not skipped, recompositions
            // included.
            Logger.log("Base Library", "Image --- ${category.image}")
            // These locals feed both layouts; alternateScale and defaultScale are the two values
            // the image scale argument can take, chosen from view.style.
            val amsCategoryComposeView = view
            val alternateScale = x1.f_2.a_2.b
            val emptyValue = s0.j_2.a_2.a
            val textAlignment = e1.a_2.a_3.e
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val contentAlignment = e1.a_2.a_3.a
            val defaultScale = x1.f_2.a_2.a
            val modifier = androidx.compose.ui.e_2.a_2.b
            // textOverImage selects the layout; each branch has its own closing run of composer
            // calls at its end, matched to the sections that branch opens.
            if (amsCategoryComposeView.textOverImage) {
                composer.f(-1054592053)
                // Action objects are built on each run from the current category, so a click
                // reports the category this index held at the latest composition.
                val categoryClickAction = CategoryClickAction(amsCategoryComposeView, category)
                val categoryImageClickAction = CategoryImageClickAction(amsCategoryComposeView, category)

                val spacing = 16f
                // Offsets follow the start, top, end, bottom order used in TagListContent: 16
                // on top and end, nothing at start or bottom.
                val rowModifier = ItemModifiers.decorate(
                    androidx.compose.foundation.layout.e_2.f(modifier, 0f, spacing, spacing, 0f)
                )
                // The card reuses view.shape and view.aspectRatio, and the image and overlay below
                // take the same two values, so changing either property on the view changes all
                // three together; categoryClickAction wraps everything else in this chain.
                val viewModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.e_2.c(
                    androidx.compose.foundation.layout.b_2.a(
                        s1.c_2.f(
                            androidx.compose.foundation.c_2.b(
                                rowModifier,
                                k1.u_2.g,
                                amsCategoryComposeView.shape
                            ),
                            amsCategoryComposeView.shape
                        ),
                        amsCategoryComposeView.aspectRatio
                    ),
                    categoryClickAction
                )

                composer.f(733328855)
                val measurePolicy = c0.g_2.c(contentAlignment, false, composer)
                composer.f(-1323940314)
                val group = composer.B()
                val localMap = composer.y()
                val nodeFactory = z1.f_2.a_2.b_4
                val reuseable = x1.s_2.a(viewModifier)
                // When composer.u() is not an s0.d_2, s1.c_2.r() is called and a
                // NullPointerException is thrown, so nothing further in this cell is composed.
                val valRow = composer.u() !is s0.d_2
                if (valRow) {
                    s1.c_2.r()
                    throw NullPointerException()
                }
                composer.s()
                // composer.m() chooses between G(nodeFactory) and z(); it is called again below,
                // where a true result also forces a7.a_2.j to run.
                if (composer.m()) {
                    composer.G(nodeFactory)
                } else {
                    composer.z()
                }
                // measurePolicy and localMap are each written with their own setter key from
                // z1.f_2.a_2.
                j3_2.f(composer, measurePolicy, z1.f_2.a_2.f_4)
                j3_2.f(composer, localMap, z1.f_2.a_2.e_4)
                val setKeyHash = z1.f_2.a_2.i
                // a7.a_2.j runs when composer.m() is true or composer.g() differs from group, so
                // an unchanged group on a later run leaves it out.
                if (composer.m() || composer.g() != group) {
                    a7.a_2.j(group, composer, group, setKeyHash)
                }
                reuseable.c(o2_2(composer), composer, 0)
                composer.f(2058660585)
                composer.f(-1663524492)
                // With showImage false no painter is built and the card holds only the overlay box
                // and the text.
                if (amsCategoryComposeView.showImage) {
                    val categoryImage = category.image
                    // Both painters are built from the same placeholder.element resource.
                    val bgPainter = d2.d_2.a(placeholder.element, composer)
                    val errorPainter = d2.d_2.a(placeholder.element, composer)
                    // r6.o_2.b receives the image address with both placeholder painters, and its
                    // result is what q0_2.a is given first.
                    val asyncImagePainter = r6.o_2.b(
                        categoryImage,
                        bgPainter,
                        errorPainter,
                        null,
                        null,
                        composer,
                        576,
                        504
                    )
                    val designTokenSet = amsCategoryComposeView.style
                    // useDefaultScale xor true is its negation: a style with useDefaultScale false
                    // selects alternateScale, true selects defaultScale, and a null style also
                    // yields defaultScale.
                    val useAlternateScale = if (designTokenSet != null) (designTokenSet.useDefaultScale xor true) else false
                    // Here the image's click action is applied after the shape, whereas the image
                    // in the other layout applies s1.c_2.f with view.shape after its click
                    // modifier.
                    q0_2.a(
                        asyncImagePainter,
                        "",
                        androidx.compose.foundation.e_2.c(
                            s1.c_2.f(
                                androidx.compose.foundation.layout.b_2.a(
                                    androidx.compose.foundation.c_2.b(
                                        androidx.compose.foundation.layout.f_2.c(modifier),
                                        k1.u_2.g,
                                        amsCategoryComposeView.shape
                                    ),
                                    amsCategoryComposeView.aspectRatio
                                ),
                                amsCategoryComposeView.shape
                            ),
                            categoryImageClickAction
                        ),
                        null,
                        if (useAlternateScale) alternateScale else defaultScale,
                        0f,
                        null,
                        composer,
                        48,
                        104
                    )
                }
                composer.D()
                // The overlay box takes overlayBrush, view.shape and view.aspectRatio and is
                // emitted after the image whether or not showImage is set.
                val middleModifier = androidx.compose.foundation.layout.b_2.a(
                    s1.c_2.f(
                        androidx.compose.foundation.c_2.a(
                            modifier,
                            amsCategoryComposeView.overlayBrush,
                            amsCategoryComposeView.shape,
                            4
                        ),
                        amsCategoryComposeView.shape
                    ),
                    amsCategoryComposeView.aspectRatio
                )
                c0.g_2.a(
                    middleModifier,
                    composer,
                    0
                )

                // The name state is made once: only when composer.g() returns emptyValue is j3_2.d
                // seeded with category.name, or an empty string for a null name; later runs get
                // the stored state back, so a changed name does not reseed it.
                composer.f(-492369756)
                var rememberedState = composer.g()
                if (rememberedState === emptyValue) {
                    val nameValue = category.name
                    rememberedState = j3_2.d(nameValue ?: "")
                    composer.A(rememberedState)
                }
                composer.D()

                @Suppress("UNCHECKED_CAST")
                val translationState = rememberedState as h1_2<String>

                // nameValue is read afresh on every run and is what Translator.translate receives,
                // even though the state was seeded only once.
                val nameValue = category.name ?: ""
                composer.f(1157296644)
                // A new TranslationStateUpdater is stored when composer.H(translationState)
                // returns true or the slot still holds emptyValue; otherwise the stored one is
                // reused.
                val state = composer.H(translationState)
                var updaterValue = composer.g()
                if (state || updaterValue === emptyValue) {
                    updaterValue = TranslationStateUpdater(translationState)
                    composer.A(updaterValue)
                }
                composer.D()

                // Translator.translate is called on every non-skipped run; whatever string it
                // hands the updater replaces translationState's value, which is read next, so
                // until then the text is the stored name.
                @Suppress("UNCHECKED_CAST")
                Translator.translate(nameValue, updaterValue as (String) -> Unit)

                val value = translationState.value
                // The text goes to textAlignment in the box scope with padding 15 start, 10 top,
                // 15 end and 10 bottom.
                val innerModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.e_2.f(
                    boxScope.b(modifier, textAlignment),
                    15f,
                    10f,
                    15f,
                    10f
                )

                val textModifier: androidx.compose.ui.e_2 = innerModifier
                // Fixed arguments to z5_2.b; apart from the modifier and the trailing flag
                // numbers, the call in the other layout differs only in scaleFactor, 1 there
                // against 0 here.
                val defaultTextColor = amsCategoryComposeView.textColor
                val header = r2.h(3)
                val selected = 0L
                val defaultBarheight = 2
                val isSelectionHandles = false
                val scaleFactor = 0
                val graphicsLayer = 0
                val platformCanvas = 0L

                z5_2.b(
                    value,
                    textModifier,
                    defaultTextColor,
                    selected,
                    null, null, null,
                    platformCanvas,
                    null,
                    header,
                    selected,
                    defaultBarheight,
                    isSelectionHandles,
                    scaleFactor,
                    graphicsLayer,
                    null,
                    textStyle,
                    composer,
                    0,
                    48,
                    62968
                )

                // This closing run unwinds from the text out to the card node and the branch; a
                // nested section added or removed above needs a matching change here.
                composer.D()
                composer.E()
                composer.D()
                composer.D()
                composer.D()
            } else {
                composer.f(-1054589294)
                // Both actions here also end in onCategoryClick with this category; the card one
                // is applied to the full-width row, the image one to the image.
                val categoryOpenAction = CategoryOpenAction(amsCategoryComposeView, category)
                val categoryImageOpenAction = CategoryImageOpenAction(amsCategoryComposeView, category)

                // Without an image the text is padded (0, 50, 10, 10); with one it drops to (3, 6,
                // 3, 0), the last value being bottom as in TagListContent's y0_2 padding.
                var textPadding = y0_2(0f, 50f, 10f, 10f)
                if (amsCategoryComposeView.showImage) {
                    textPadding = y0_2(3f, 6f, 3f, 0f)
                }

                val fullWidthModifier = androidx.compose.foundation.layout.f_2.f(modifier)
                val spacing = 16f
                // Unlike the other layout, the card here has no shape or aspect ratio; only the
                // image carries view.shape and view.aspectRatio.
                val viewModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.e_2.c(
                    ItemModifiers.decorate(
                        androidx.compose.foundation.layout.e_2.f(fullWidthModifier, 0f, spacing, spacing, 0f)
                    ),
                    categoryOpenAction
                )

                // The outer node is set up as in the other layout, but the setter keys are kept in
                // locals because the inner node reuses them.
                composer.f(733328855)
                val measurePolicy = c0.g_2.c(contentAlignment, false, composer)
                composer.f(-1323940314)
                val group = composer.B()
                val localMap = composer.y()
                val nodeFactory = z1.f_2.a_2.b_4
                val reuseable = x1.s_2.a(viewModifier)
                val valRow = composer.u() !is s0.d_2
                if (valRow) {
                    s1.c_2.r()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.m()) {
                    composer.G(nodeFactory)
                } else {
                    composer.z()
                }
                val setMeasurePolicy = z1.f_2.a_2.f_4
                j3_2.f(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = z1.f_2.a_2.e_4
                j3_2.f(composer, localMap, setLocalMap)
                val setKeyHash = z1.f_2.a_2.i
                if (composer.m() || composer.g() != group) {
                    a7.a_2.j(group, composer, group, setKeyHash)
                }
                reuseable.c(o2_2(composer), composer, 0)
                composer.f(2058660585)
                // middleModifier combines full width with textAlignment through boxScope.b and is
                // the modifier of the inner node.
                val middleModifier = boxScope.b(androidx.compose.foundation.layout.f_2.f(modifier), textAlignment)

                composer.f(-483455358)
                // The inner node built with columnPolicy receives the image and then the text, in
                // that order.
                val columnPolicy = c0.o_2.a(
                    c0.c_2.c,
                    e1.a_2.a_3.k,
                    composer
                )

                composer.f(-1323940314)
                val iGroup = composer.B()
                val iLocalMap = composer.y()
                val reuseInd = x1.s_2.a(middleModifier)

                // The inner node repeats the s0.d_2 check and exception used for the outer one.
                if (composer.u() !is s0.d_2) {
                    s1.c_2.r()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.m()) {
                    composer.G(nodeFactory)
                } else {
                    composer.z()
                }

                // t1_2.a takes the inner policy and local map with the outer setter keys; a true
                // result, or a slot differing from iGroup, makes a7.a_2.j write iGroup.
                if (t1_2.a(composer, columnPolicy, setMeasurePolicy, composer, iLocalMap, setLocalMap) || composer.g() != iGroup) {
                    a7.a_2.j(iGroup, composer, iGroup, setKeyHash)
                }

                reuseInd.c(o2_2(composer), composer, 0)
                composer.f(2058660585)
                composer.f(-1875972137)

                // With showImage false only the text enters the inner node, using the no-image
                // padding chosen above.
                if (amsCategoryComposeView.showImage) {
                    val categoryImage = category.image
                    val bgPainter = d2.d_2.a(placeholder.element, composer)
                    val errorPainter = d2.d_2.a(placeholder.element, composer)
                    val asyncImagePainter = r6.o_2.b(
                        categoryImage,
                        bgPainter,
                        errorPainter,
                        null,
                        null,
                        composer,
                        576,
                        504
                    )
                    val designTokenSet = amsCategoryComposeView.style
                    val useAlternateScale = if (designTokenSet != null) (designTokenSet.useDefaultScale xor true) else false
                    q0_2.a(
                        asyncImagePainter,
                        "",
                        s1.c_2.f(
                            androidx.compose.foundation.e_2.c(
                                androidx.compose.foundation.layout.b_2.a(
                                    androidx.compose.foundation.c_2.b(
                                        androidx.compose.foundation.layout.f_2.c(modifier),
                                        k1.u_2.g,
                                        amsCategoryComposeView.shape
                                    ),
                                    amsCategoryComposeView.aspectRatio
                                ),
                                categoryImageOpenAction
                            ),
                            amsCategoryComposeView.shape
                        ),
                        null,
                        if (useAlternateScale) alternateScale else defaultScale,
                        0f,
                        null,
                        composer,
                        48,
                        104
                    )
                }
                composer.D()
                // Remembered once, exactly as in the other layout; the stored state is not
                // reseeded when category.name changes.
                composer.f(-492369756)
                var rememberedState = composer.g()
                if (rememberedState === emptyValue) {
                    val nameValue = category.name
                    rememberedState = j3_2.d(nameValue ?: "")
                    composer.A(rememberedState)
                }
                composer.D()

                @Suppress("UNCHECKED_CAST")
                val translationState = rememberedState as h1_2<String>

                val nameValue = category.name ?: ""
                composer.f(1157296644)
                val state = composer.H(translationState)
                var updaterValue = composer.g()
                if (state || updaterValue === emptyValue) {
                    // TranslationValueUpdater makes the same single write as
                    // TranslationStateUpdater, so behaviour matches the other layout.
                    updaterValue = TranslationValueUpdater(translationState)
                    composer.A(updaterValue)
                }
                composer.D()

                @Suppress("UNCHECKED_CAST")
                Translator.translate(nameValue, updaterValue as (String) -> Unit)

                val value = translationState.value

                // The text is aligned through HorizontalAlignElement and padded by textPadding, so
                // showImage decides its spacing.
                val innerModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.e_2.c(
                    HorizontalAlignElement(e1.a_2.a_3.l),
                    textPadding
                )

                val textModifier: androidx.compose.ui.e_2 = innerModifier
                val defaultTextColor = amsCategoryComposeView.textColor
                val header = r2.h(3)
                val selected = 0L
                val defaultBarheight = 2
                val isSelectionHandles = false
                val scaleFactor = 1
                val graphicsLayer = 0
                val platformCanvas = 0L

                z5_2.b(
                    value,
                    textModifier,
                    defaultTextColor,
                    selected,
                    null, null, null,
                    platformCanvas,
                    null,
                    header,
                    selected,
                    defaultBarheight,
                    isSelectionHandles,
                    scaleFactor,
                    graphicsLayer,
                    null,
                    textStyle,
                    composer,
                    0,
                    3120,
                    54776
                )

                // The longer closing run covers the inner node as well as the outer card,
                // unwinding from the text out to the branch.
                composer.D()
                composer.E()
                composer.D()
                composer.D()
                composer.D()
                composer.E()
                composer.D()
                composer.D()
                composer.D()
            }
        }
    }
}
