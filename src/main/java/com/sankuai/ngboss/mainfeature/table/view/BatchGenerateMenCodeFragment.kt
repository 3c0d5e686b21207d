/*
 * Lets the user enter a starting number for table mnemonic codes and hands the generated codes
 * back to the page that opened it. The typed number is checked, then passed with startNo (read
 * from the TABLE_COUNT argument) to the view model's generateTableNo. When the view model's
 * tableNoList emits, the list goes to the target fragment and this page finishes. The target
 * fragment must be set before the list arrives, or the result is dropped.
 */
package com.sankuai.ngboss.mainfeature.table.view

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.GenerateMenCodeBinding
import com.sankuai.ngboss.mainfeature.table.viewmodel.TableMenCodeGenerateViewModel

/**
 * 描述:批量生成助记码
 */
class BatchGenerateMenCodeFragment : BaseStateFragment<BaseViewModel>() {
    private lateinit var binding: GenerateMenCodeBinding
    private var startNo: Int = 0
    override fun obtainViewModel(): BaseViewModel = createViewModel()
    protected fun createViewModel(): TableMenCodeGenerateViewModel =
        ViewModelProviders.of(this).get(TableMenCodeGenerateViewModel::class.java)

    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = GenerateMenCodeBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        arguments?.let {
            // If the argument is missing, startNo stays at 0.
            startNo = it.getInt(TABLE_COUNT, 0)
        }
        setTitle("批量生成助记码")
        bindViews()
        return binding.root
    }

    private fun bindViews() {
        binding.nextButton.setOnClickListener { onGenerateClick() }
        // Only digits can be typed, so the text fails to parse only when it overflows Int;
        // toIntOrNull then gives null and the click does nothing.
        binding.mnemonicCodeView.keyListener = DigitsKeyListener.getInstance("0123456789")
        (viewModel as TableMenCodeGenerateViewModel).tableNoList.observe(this){
            onCodesGenerated(it)
        }
    }


    private fun onGenerateClick() {
        val hostNumber = binding.mnemonicCodeView.text
        if(hostNumber.isNullOrBlank()){
            showToast("请输入开始序号")
            return
        }
        val hostPos = hostNumber.toIntOrNull()
        if (hostPos != null) {
            // Both bounds are checked here. For example, 0 and 9800 are rejected.
            if(hostPos<1 || hostPos>9799){
                showToast("请输入1-9799之间的数字")
                return
            }
            (viewModel as TableMenCodeGenerateViewModel).generateTableNo(hostPos,startNo)
        }
    }

    private fun onCodesGenerated(list: List<Int>?) {
        targetFragment?.run {
            val intent = Intent()
            val results = arrayListOf<Int>()
            if(list!=null) {
                results.addAll(list)
            }
            // A null list is sent as an empty ArrayList, so the receiver gets a list under
            // result_key in either case.
            intent.putIntegerArrayListExtra("result_key",results)
            // Calls the target's onActivityResult directly with request code 1, the code
            // BatchSetMenCodeFragment registers with setTargetFragment.
            onActivityResult(1,Activity.RESULT_OK,intent)
        }
        postFinishPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
