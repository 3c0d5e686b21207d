/*
 * Adds a draggable floating support entry to an activity's content FrameLayout. The entry is
 * either a smart-support entry with a typed-out title bubble or an online customer-service entry
 * with a recommended-question tip, and optional survey banners stack above it. Construction builds
 * the container and subscribes to the activity-scoped BusinessViewModel; attach then clears the
 * container, inflates the entry and requests surveys, so attach must follow a successful
 * construction. SmartSupportManager, SmartSupportCache and SmartSupportPrefs hold the shared state
 * that decides which entry shows, and per-day suppression of surveys and the tip is kept in
 * SharedPreferences through SpHelper.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.common.utils.CurrentActivity
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.brand.BrandManager
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.baselibrary.utils.GlideUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.ScreenUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.databinding.SmartSupportBinding
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel
import com.sankuai.ngboss.mainfeature.base.RecommendQuestion
import com.sankuai.ngboss.mainfeature.common.NGSurveysLayout
import com.sankuai.ngboss.mainfeature.common.model.SurveysTO
import com.sankuai.ngboss.mainfeature.knb.WebNavigator
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.view.MainActivity
import com.sankuai.ngboss.ui.utils.ClickUtils
import java.lang.ref.WeakReference

class ServiceFloatHelper(act: FragmentActivity, config: FloatConfig) {

    companion object {
        /**
         * Reveals a tip: the text view's width grows from 0 to the measured text width while the
         * container fades in and the close icon spins a full turn. The width is capped at screen
         * width minus the ng_px200 dimension; with a 1080 px screen and an offset resolving to 200
         * px, a 950 px text is capped at 880 px. maxWidth gets the same cap so the text cannot
         * outgrow the animated width.
         */
        fun playTipAnimation(text: String?, view: TextView, container: ViewGroup, closeView: ImageView) {
            val paint = view.paint ?: return
            var textWidth = paint.measureText(text).toInt()
            val maxWidth = ScreenUtils.getScreenWidth() - ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px200)
            if (textWidth > maxWidth) {
                textWidth = maxWidth
            }
            view.maxWidth = textWidth
            ValueAnimator.ofInt(0, textWidth).also {
                it.run {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        val params = view.layoutParams
                        params.width = value
                        view.layoutParams = params
                    }
                }
            }.also {
                val alphaAnimation = ObjectAnimator.ofFloat(container, "alpha", 0f, 1f).also {
                    it.run {
                        duration = 1000
                    }
                }
                val closeRotation = ObjectAnimator.ofFloat(closeView, "rotation", -180f, 180f).also {
                    it.run {
                        duration = 1000
                    }
                }
                val animatorSet = AnimatorSet()
                animatorSet.run {
                    // All three animators start together and share the same 1000 ms, so width,
                    // fade and spin finish at once.
                    playTogether(it, alphaAnimation, closeRotation)
                    start()
                }
            }
        }
    }

    /**
     * Null until inflateBinding runs; every method that reads it returns early or skips through
     * null-safe calls while it is null.
     */
    private var binding: SmartSupportBinding? = null
    private var context: Context? = null
    /**
     * Assigned only in setupContainer, which needs the activity's content view to be a
     * FrameLayout; setVisible and attach need it assigned.
     */
    private lateinit var floatingContainer: LinearLayout
    /**
     * Usable drag bounds in pixels, filled by computeScreenSize just before the drag listener is
     * built.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Holds the activity weakly so the helper does not keep it alive; methods fetch it and return
     * early when it has been cleared.
     */
    private lateinit var weakActivity: WeakReference<FragmentActivity>
    var config: FloatConfig = config
    private val logTag: String = ServiceFloatHelper::class.java.simpleName
    /**
     * Margin in dp kept between the container's top edge and the screen top, also handed to
     * DraggableTouchListener.
     */
    private var marginDp = 0f
    /**
     * Negative, so subtracting its pixel value in computeScreenSize enlarges the usable height
     * instead of shrinking it.
     */
    private var offsetDp: Float = -20F
    /**
     * Obtained through ViewModelProviders.of(activity), so it is the same instance that other code
     * scoped to that activity receives.
     */
    private lateinit var viewModel: BusinessViewModel

    init {
        // During construction weakActivity is not yet assigned, so this branch runs: it binds the
        // view model and either forces the smart-support entry on for the light-boat brand or asks
        // SmartSupportManager to load the entrance choice. With binding still null,
        // updateVisibility changes no views here; only its SmartSupportManager calls take effect.
        if (!this::weakActivity.isInitialized || weakActivity.get() == null || weakActivity.get() != act) {
            weakActivity = WeakReference(act)
            this.viewModel = ViewModelProviders.of(act).get(BusinessViewModel::class.java)
            if (BrandManager.isLightBoat()) {
                SmartSupportManager.setDoraShown(true)
                updateVisibility(true)
            } else {
                SmartSupportManager.loadDoraEntrance()
            }
            setupContainer()
        } else {
            setupContainer()
        }
    }

    /**
     * Showing re-runs updateVisibility so the entry type and tip are recomputed; hiding only sets
     * the container GONE and leaves entry state untouched.
     */
    fun setVisible(isVisible: Boolean, shouldAnim: Boolean) {
        if (isVisible) {
            floatingContainer.visibility = View.VISIBLE
            updateVisibility(shouldAnim)
        } else {
            floatingContainer.visibility = View.GONE
        }
    }

    /**
     * Both layouts are hidden first, so at most one is visible after the checks, and an empty
     * permission list leaves both hidden. For smart support, a due refresh defers showEntry until
     * loadSmartSupportData calls back; for customer service, a dismissal stored in
     * SmartSupportCache keeps the layout hidden.
     */
    fun updateVisibility(shouldAnim: Boolean) {
        binding?.doraLayout?.visibility = View.GONE
        binding?.kefuLayout?.visibility = View.GONE

        val permissions = PermissionManager.getInstance().permissions
        if (permissions.isEmpty()) {
            return
        }

        if (SmartSupportManager.isDoraShown()) {
            // dora
            binding?.doraLayout?.visibility = View.VISIBLE
            if (SmartSupportManager.isRefreshDue()) {
                SmartSupportManager.loadSmartSupportData {
                    showEntry(shouldAnim)
                }
            } else {
                showEntry(shouldAnim)
            }
        } else {
            // kefu
            if (SmartSupportCache.isDismissed()) {
                return
            }
            binding?.kefuLayout?.visibility = View.VISIBLE
            showCustomService(shouldAnim)
        }
    }

    /**
     * Returns the first recommended question, or null when the view model has no value, no list or
     * an empty list.
     */
    private fun findFirstQuestion(): RecommendQuestion? {
        return viewModel.customService.value?.recommendQuestions?.getOrNull(0)
    }

    /**
     * Picks the bubble title: the global guide text wins over a recommendation picked for this
     * service type, and with neither the title stays null. The current text is read before
     * anything changes so an identical title is neither cleared nor retyped. Click listeners are
     * rebound for each new title so they capture that title's showGuide and rec.
     */
    private fun resolveTitle() {
        val text = binding?.questionText?.text

        val showGuide = SmartSupportPrefs.shouldShowGlobalGuide()
        val rec = SmartSupportManager.pickEntryToast(config.serviceType ?: 0)
        val b = binding
        var title: CharSequence? = null
        if (b == null || !isEnabled()) {
            return
        } else if (showGuide) {
            title = buildAiText()
        } else if (rec != null) {
            title = rec.title
        }

        // Clear animation first, unless the same title is already shown
        if (title != text) {
            clearTitle()
        }
        // A null or empty title leaves the bubble cleared; an equal title returns here with the
        // shown text and its listeners kept.
        if (TextUtils.isEmpty(title) || title == text) {
            return
        }
        animateTitle(title)
        // The guide flag is cleared before the fast-click check, so even a debounced tap dismisses
        // the guide. When the guide was shown no recommendation is passed, so smart support opens
        // without a specific question.
        b.questionText.setOnClickListener {
            SmartSupportPrefs.clearGuideFlag()
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            SmartSupportManager.trackQuestionClick(config.serviceType ?: 0)
            val targetRec = if (showGuide) null else rec
            targetRec?.let {
                DailyTrackHelper.trackClick("", "", it.id ?: -1, 0)
            }
            val act = weakActivity.get() ?: return@setOnClickListener
            SmartSupportManager.openSmartSupport(act, config.serviceType ?: 0, targetRec)
        }
        // Tapping the arrow hides the whole bubble; a recommendation, but never the guide, is
        // passed to removeEntryToast.
        b.questionArrow.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            SmartSupportPrefs.clearGuideFlag()
            b.questionArrowLayout.visibility = View.GONE
            if (!showGuide && rec != null) {
                SmartSupportManager.removeEntryToast(config.serviceType ?: 0, rec)
            }

        }
    }

    /**
     * Returns a SpannableStringBuilder, which is Spanned, so animateTitle types it through
     * subSequence without toString and keeps its colour spans.
     */
    private fun buildAiText(): CharSequence {
        val string = SpannableStringBuilder("在线客服升级为更智能的 ")
        val sp = SpannableString("")
        sp.setSpan(ForegroundColorSpan(ResourceUtils.getColor(AppResources.ColorRes.NGSmartYellowColor)), 0, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        string.append(sp)

        string.append(" 有问题随时找我~ ")
        return string
    }

    /**
     * Cancels the running typing animation and drops the reference so a later clear does not
     * cancel it again. The text view's width returns to WRAP_CONTENT and its max width to the same
     * cap animateTitle uses, and the arrow layout stays hidden until a new title is typed.
     */
    private fun clearTitle() {
        binding?.let { b ->
            animatorSet?.run {
                this.cancel()
                animatorSet = null
            }
            val maxWidth = ScreenUtils.getScreenWidth() - ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px250)
            b.questionText.run {
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also { layoutParams = it }

                setMaxWidth(maxWidth)
                text = ""
                requestLayout()
                invalidate()
            }
            b.questionArrowLayout.run {
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also { layoutParams = it }
                visibility = View.GONE
                requestLayout()
                invalidate()
            }
        }
    }

    /**
     * Holds the current typing animation so clearTitle can cancel it before a new title starts.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * @param charSequence 文本
     */
    private fun animateTitle(charSequence: CharSequence?) {
        if (charSequence.isNullOrEmpty()) {
            return
        }
        binding?.let { binding ->
            val text = binding.questionText
            val animatorContainer = binding.questionArrowLayout
            val arrow = binding.questionArrow
            text.run {
                // Max width is the measured text width capped at screen width minus ng_px250; with
                // a 1080 px screen and a 250 px offset, a 600 px title gets 600 and a 1000 px
                // title gets 830. Measuring uses the plain string, so spans do not change it.
                val maxWidth = ScreenUtils.getScreenWidth() - ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px250)

                paint.measureText(charSequence.toString()).toInt().let { textWidth ->
                    setMaxWidth(if (textWidth <= maxWidth) textWidth else maxWidth)
                }
            }
            animatorContainer.visibility = View.VISIBLE
            var isSpanned = false
            if (charSequence is Spanned) {
                isSpanned = true
            }
            // Animates the count of visible characters from 0 to the full length; Spanned input is
            // cut with subSequence alone to keep spans, plain input is turned into a String.
            val textAnimation = ValueAnimator.ofInt(0, charSequence.length)
            textAnimation.addUpdateListener {
                val value = it.animatedValue as Int
                text.text = if (isSpanned) {
                    charSequence.subSequence(0, value)
                } else {
                    charSequence.subSequence(0, value).toString()
                }
            }
            val arrowRotateAnimation = ObjectAnimator.ofFloat(arrow, "rotation", -180f, 180f)

            animatorSet = AnimatorSet()
            animatorSet?.run {
                playTogether(textAnimation, arrowRotateAnimation)
                // AnimatorSet.setDuration applies to both children: 50 ms per character, so a
                // 20-character title types out while the arrow makes one full turn in 1000 ms.
                duration = (charSequence.length * 50).toLong()
                start()
            }
        }
    }

    /**
     * Returns without a container when the activity's content view is not a FrameLayout. The
     * container stacks children vertically at the end edge, sits in the bottom-end corner above an
     * ng_px240 bottom margin, and gets z 100 so it draws above the content's other children. It
     * registers with SmartSupportManager before observing data.
     */
    private fun setupContainer() {
        val contentLayout = findContentLayout() ?: return
        context = contentLayout.context

        floatingContainer = LinearLayout(contentLayout.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.END
            ).also {
                it.bottomMargin = ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px240)
            }
            z = 100f
        }
        contentLayout.addView(floatingContainer)
        SmartSupportManager.setEntranceConfig(this)
        observeData()
    }

    /**
     * Observers follow the activity's lifecycle. Each survey emission inserts one view per survey
     * at index 0, above what the container already holds, and only when the config has a survey
     * type. The URL and customService observers exist only with a service type: any emitted URL
     * opens in a web page and each customService update refreshes the entry.
     */
    private fun observeData() {
        val act: FragmentActivity = weakActivity.get() ?: return
        val owner: LifecycleOwner = act
        this.viewModel.surveys.observe(owner, Observer {
            it?.forEach { surveysRes ->
                config.surveyType?.let { surveyType ->
                    analysisSurveysInfo(act, surveyType, surveysRes.content)?.let { view ->
                        floatingContainer.addView(view, 0, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    }
                }
            }
        })

        config.serviceType?.let {
            this.viewModel.getServiceUrl().observe(owner) {
                it?.let { url ->
                    WebNavigator.launchWebActivity(act, url)
                }
            }
            this.viewModel.customService.observe(owner) {
                refreshEntry()
            }
        }
    }

    /**
     * 展现调研
     */
    private fun analysisSurveysInfo(
            activity: FragmentActivity,
            surveyType: Int,
            surveysTO: SurveysTO
    ): View? {
        var view: View? = null
        val surveyInfo = SpHelper.getInstance("spNameSurvey")
        // Stored per survey type as a JSON map from survey id to SurveysTO; a null parse result
        // falls back to an empty map.
        val surveyMap = JsonUtils.fromJson<Map<String, SurveysTO>>(
                surveyInfo.getString(surveyType.toString()),
                object : TypeToken<Map<String, SurveysTO>>() {}.type
        )
                ?: mutableMapOf()

        // 关闭未满一天的调研不再展示
        val isClose = System.currentTimeMillis() - (surveyMap[surveysTO.surveyId]?.closeTime
                ?: 0L) < 24 * 60 * 60 * 1000
        // With closeTime at T and now T plus 10 hours, the gap of 36,000,000 ms is below
        // 86,400,000 ms and no view is built; a survey never closed has closeTime 0, so the gap is
        // the whole epoch time and it shows.
        if (!isClose) {
            view = NGSurveysLayout(activity).apply {
                text = surveysTO.title ?: ""
                setOnClickListener {
                    surveysTO.url?.let { url ->
                        WebNavigator.launchWebActivity(activity, url)
                    }
                }
                // Re-reads the stored map at close time instead of reusing surveyMap, so closes of
                // other surveys saved since this view was built are kept, then stamps this survey
                // and writes the map back.
                onCloseListener = {

                    val map = JsonUtils.fromJson<MutableMap<String, SurveysTO>>(
                            surveyInfo.getString(surveyType.toString()),
                            object : TypeToken<MutableMap<String, SurveysTO>>() {}.type
                    ) ?: mutableMapOf()
                    surveysTO.closeTime = System.currentTimeMillis()
                    map[surveysTO.surveyId] = surveysTO
                    surveyInfo.putString(surveyType.toString(), JsonUtils.toJson(map))
                    Statistics2.trackClick("", this@ServiceFloatHelper.config.pageCid)
                }
                // Exposure is tracked when the view is built, before the observer adds it to the
                // container.
                Statistics2.trackExposure("", this@ServiceFloatHelper.config.pageCid)
            }
        }
        return view
    }

    /**
     * Needs both the activity and the binding. The title is typed only when shouldAnim is set,
     * otherwise the bubble is left as it is. The recommendation picked here feeds only view and
     * click tracking; the icon and the bubble share one debounced listener that opens smart
     * support without a specific question.
     */
    private fun showEntry(shouldAnim: Boolean) {
        val act = weakActivity.get() ?: return
        val b = binding ?: return
        if (shouldAnim) {
            resolveTitle()
        }

        val rec = SmartSupportManager.pickEntryToast(config.serviceType ?: 0)
        rec?.let {
            DailyTrackHelper.trackView("", "", it.id ?: -1, 0)
        }
        // Loads the animated entry image with the static one as placeholder; when GlideUtils.with
        // returns null nothing is loaded.
        GlideUtils.with(act)?.run {
            val res = AppResources.DrawableRes.ng_smart_support_home_gif
            this.load(res).placeholder(AppResources.DrawableRes.ng_smart_support_home).into(b.doraIcon)
        }
        val entryClickListener = View.OnClickListener {
            if (ClickUtils.isFastClick()) {
                return@OnClickListener
            }
            SmartSupportPrefs.clearGuideFlag()
            SmartSupportManager.trackIconClick(config.serviceType ?: 0)
            rec?.let {
                DailyTrackHelper.trackClick("", "", it.id ?: -1, 0)
            }
            SmartSupportManager.openSmartSupport(act, config.serviceType ?: 0)
        }
        b.doraIcon.setOnClickListener(entryClickListener)
        b.entryBubble.setOnClickListener(entryClickListener)
    }

    /**
     * Runs on every customService update: the smart-support entry re-picks its title, the
     * customer-service entry re-shows its recommended question.
     */
    private fun refreshEntry() {
        if (SmartSupportManager.isDoraShown()) {
            resolveTitle()
        } else {
            showRecommendQuestion()
        }
    }

    /**
     * A stored dismissal hides the customer-service layout. With no recommended question the drag
     * tip shows a fixed hint and a posted Handler hides it after 5000 ms; otherwise the tip shows
     * the question's name.
     */
    private fun showRecommendQuestion() {
        val b = binding ?: return
        if (SmartSupportCache.isDismissed()) {
            b.kefuLayout.visibility = View.GONE
            return
        }
        when (val question = findFirstQuestion()) {
            null -> {
                b.recommendText.text = ResourceUtils.getString(AppResources.StringRes.ng_kefu_drag_tip)
                b.dragTipLayout.visibility = View.VISIBLE
                Handler().postDelayed({
                    b.dragTipLayout.visibility = View.GONE
                }, 5000)

            }
            else -> {
                if (CurrentActivity.getCurrent() is MainActivity) {
                    val currentMerchant = RuntimeEnv.getInstance().currentMerchant
                    if (currentMerchant != null && currentMerchant.isPoi()) {
                        if (isEnabled()) {
                            b.dragTipLayout.visibility = View.VISIBLE
                        } else {
                            b.dragTipLayout.visibility = View.GONE
                        }
                    } else {
                        b.dragTipLayout.visibility = View.VISIBLE
                    }
                } else {
                    b.dragTipLayout.visibility = View.VISIBLE
                }
                b.recommendText.text = question.name
            }
        }

    }

    private fun isEnabled() = true

    /**
     * The close button's visibility follows OnlineKefuControlHolder, and tapping it stores a
     * dismissal that updateVisibility and showRecommendQuestion check on later calls.
     */
    private fun showCustomService(shouldAnim: Boolean) {
        val act = weakActivity.get() ?: return
        val b = binding ?: return

        if (OnlineKefuControlHolder.shouldShowKefuIcon()) {
            b.kefuCloseButton.visibility = View.VISIBLE
        } else {
            b.kefuCloseButton.visibility = View.GONE
        }
        b.kefuCloseButton.setOnClickListener {
            b.kefuLayout.visibility = View.GONE
            SmartSupportCache.setDismissed(true)
        }
        // drag bubble
        b.dragTipLayout.visibility = View.GONE
        b.dragTipClose.setOnClickListener {
            // Stores the close time under statTag in "spNameCustomService"; showCustomServiceTip
            // reads the same key to skip the tip for 24 hours.
            SpHelper.getInstance("spNameCustomService").putLong(config.statTag, System.currentTimeMillis())
            b.dragTipLayout.visibility = View.GONE
        }
        b.recommendText.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            findFirstQuestion()?.url?.let {
                WebNavigator.launchWebActivity(act, it)
            }
        }
        // A known URL opens directly; without one, a load is requested for this service type, and
        // any URL that getServiceUrl then emits is opened by the observer in observeData.
        b.customServiceClick.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            viewModel.customService.value?.url?.let {
                WebNavigator.launchWebActivity(act, it)
            } ?: run {
                config.serviceType?.let {
                    viewModel.loadServiceUrlAndQuestion(it)
                }
            }
        }
        if (shouldAnim) {
            showCustomServiceTip()
        }
    }

    /**
     * 展示在线客服气泡，每天只显示一次
     */
    fun showCustomServiceTip() {
        // Hides the tip first, then returns if it was closed less than 86,400,000 ms ago; with no
        // stored time the default 0 lets it through. Otherwise it requests service data, and
        // customService updates reach refreshEntry through observeData.
        val time = SpHelper.getInstance("spNameCustomService").getLong(config.statTag, 0L)
        binding?.dragTipLayout?.visibility = View.GONE
        if (System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) return
        config.serviceType?.let {
            viewModel.loadServiceUrlAndQuestion(it, false)
        }
    }

    /**
     * Inflates without attaching because setupFloatingView inserts the root itself at index 0 with
     * end gravity; visibility is resolved before the drag setup and insertion. Returns with no
     * binding if the activity is gone.
     */
    private fun inflateBinding() {
        val act = weakActivity.get()
        val inflater = act?.layoutInflater ?: return

        binding = SmartSupportBinding.inflate(inflater, floatingContainer, false)

        updateVisibility(true)
        setupFloatingView()
    }

    /**
     * One drag listener instance serves the icon, the customer-service button and the bubble, so
     * any of them moves the whole container within the computed bounds. The saved position is
     * restored as translation before the root is added.
     */
    private fun setupFloatingView() {
        val b = binding ?: return
        computeScreenSize()
        val draggableTouchListener = DraggableTouchListener(floatingContainer, screenWidth, screenHeight, marginDp)
        b.doraIcon.setOnTouchListener(draggableTouchListener)
        b.customServiceClick.setOnTouchListener(draggableTouchListener)
        b.entryBubble.setOnTouchListener(draggableTouchListener)
        val pos = SmartSupportPrefs.getDoraPosition()
        floatingContainer.run {
            translationX = pos.first
            translationY = pos.second
            viewTreeObserver.addOnGlobalLayoutListener {
                // Runs on each global layout pass and pulls the container down when its top edge
                // plus translation lies above the margin; with marginDp 0, top 1500 and
                // translationY -1600, translation becomes -1500 and the top edge sits at 0.
                if (top + translationY < DensityUtils.dp2px(marginDp)) {
                    translationY = DensityUtils.dp2px(marginDp) - top.toFloat()
                }
            }
        }


        // add view to container
        val view = b.root
        floatingContainer.addView(view, 0, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END
        })
    }

    /**
     * Height excludes the navigation bar and then subtracts the pixel value of offsetDp; with a
     * 2000 px display height, a 100 px bar and dp2px(-20) giving -60, screenHeight is 2000 - 100 +
     * 60 = 1960.
     */
    private fun computeScreenSize() {
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)?.run {
            val point = Point()
            defaultDisplay.getSize(point)
            screenWidth = point.x
            screenHeight = point.y - KeyboardUtils.getNavigationBarHeight() - DensityUtils.dp2px(offsetDp)
        }
    }


    /**
     * Returns the android.R.id.content view only when it is a FrameLayout, because the container
     * uses FrameLayout params; otherwise null.
     */
    private fun findContentLayout(): FrameLayout? {
        val act = weakActivity.get()
        val contentView = act?.window?.decorView?.findViewById<View>(android.R.id.content)
        return if (contentView is FrameLayout) {
            contentView
        } else {
            null
        }
    }

    /**
     * Removes everything, survey banners included, so repeated attach calls do not stack copies.
     * The entry is inflated only with a service type and surveys are requested only with a survey
     * type; floatingContainer must have been created during construction.
     */
    fun attach() {
        ELog.info(logTag, "attach FloatingView called")
        // 清空旧布局
        floatingContainer.removeAllViews()

        config.serviceType?.let {
            inflateBinding()
        }
        config.surveyType?.let {
            viewModel.loadSurveys(it)
        }
    }

    /**
     * Only logs; views, observers and listeners stay in place.
     */
    fun detach() {
        ELog.info(logTag, "detach FloatingView called")
    }

    /**
     * pageCid goes to survey exposure and click tracking; a null serviceType skips the entry and a
     * null surveyType skips surveys.
     */
    class FloatConfig(
            val pageCid: String = "",
            val serviceType: Int? = null,
            val surveyType: Int? = null,
    ) {
        private val className = ServiceFloatHelper::class.java.simpleName
        /**
         * Every branch resolves to the class's simple name, so all pages share one key for the tip
         * close time.
         */
        val statTag: String = RuntimeEnv.getInstance().currentMerchant?.let {
            if (it.isHQ()) "$className" else className
        } ?: className

        companion object {

            @JvmStatic
            fun forPageType(type: Int): FloatConfig {
                return when (type) {
                    PageType.HOME.code -> FloatConfig("", type, type)
                    PageType.WORKBENCH.code -> FloatConfig("", type, type)
                    PageType.DISH_HOME.code -> FloatConfig("", type, type)
                    PageType.E_RESTAURANT.code -> FloatConfig("", type, type)
                    PageType.REPORT.code -> FloatConfig("", type, type)
                    PageType.MINE.code -> FloatConfig("", type, type)
                    PageType.PROMOTION.code -> FloatConfig("", type, type)
                    PageType.ACCOUNT_BOOK.code -> FloatConfig("", type, type)
                    PageType.DISH_RECORD.code -> FloatConfig("", type, type)
                    PageType.DISH_CATEGORY_LIST.code,
                    PageType.PERIOD_MENU.code,
                    PageType.DISH_SPEC_LIST.code,
                    PageType.DISH_UNIT_MANAGEMENT.code,
                    PageType.DISH_METHODS_GROUP_MANAGEMENT.code,
                    PageType.SIDE_DISH_SELECT.code,
                    PageType.DISH_ENTER.code,
                    PageType.LUNCH_BOX_MANAGEMENT.code,
                    PageType.DISH_TAG_LIST.code,
                    -> FloatConfig("", type, type)
                    else -> FloatConfig(serviceType = type)
                }
            }

        }

    }

    /**
     * Codes passed to forPageType, whose value is used directly as service and survey type.
     */
    enum class PageType(val code: Int) {
        DEFAULT(0),
        HOME(1),
        WORKBENCH(2),
        DISH_HOME(32),
        E_RESTAURANT(3),
        REPORT(4),
        MINE(5),
        TABLE_MANAGE(6),
        PROMOTION(217),

        // 账本界面
        ACCOUNT_BOOK(230),
        DISH_RECORD(88885),
        DISH_ENTER(10224),
        DISH_CATEGORY_LIST(208),
        PERIOD_MENU(209),
        DISH_SPEC_LIST(211),
        DISH_UNIT_MANAGEMENT(210),
        DISH_METHODS_GROUP_MANAGEMENT(212),
        SIDE_DISH_SELECT(213),
        LUNCH_BOX_MANAGEMENT(227),
        DISH_TAG_LIST(214),
    }
}
