/*
 * Collects sender and receiver details for a delivery in a bottom sheet and returns them in two
 * ways: by posting the list to the view model's deliveryInfo LiveData and by calling the host
 * activity's DialogResultListener. onAttach takes the listener from the activity, and onCreateView
 * inflates the binding that onViewCreated wires and onDestroyView releases. A submit with either
 * name empty reports false and keeps the sheet open. A complete submit reports true with the list
 * and dismisses the sheet.
 */
package com.valvorix.gatirdriver.feature.Delivery

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvorix.gatir.data.OrderDirection
import com.valvorix.gatirdriver.databinding.FragmentDeliveryDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import timber.log.Timber

class DeliveryDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentDeliveryDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val deliveryViewModel: DeliveryViewModel by inject()
    /**
     * Each valid submit appends one entry, so repeated submits on the same instance grow the list
     * instead of replacing it.
     */
    var directionInfo = emptyList<OrderDirection>()
    lateinit var listener: DialogResultListener

    interface DialogResultListener {
        fun onDialogSubmit(isSubmit: Boolean, directions: List<OrderDirection> = emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentDeliveryDialogBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitDeliveryBtn.setOnClickListener {

            // The sender name is checked first, so if both names are empty only the sender field
            // shows an error; the receiver check runs on a later tap.
            if (binding.fullnameEt.text.isNullOrEmpty()) {
                binding.fullnameLayout.error =
                    "\u0646\u0627\u0645 \u0641\u0631\u0633\u062a\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"
                listener.onDialogSubmit(false)
                return@setOnClickListener
            }
            if (binding.deliverFullNameTv.text.isNullOrEmpty()) {
                binding.deliverFullNameLayout.error =
                    "\u0646\u0627\u0645 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"
                listener.onDialogSubmit(false)
                return@setOnClickListener
            }
            val senderFullName = binding.fullnameEt.text.toString()
            val customerFullName = binding.deliverFullNameTv.text.toString()
            val customeAddress = binding.userAddressEt.text.toString()
            val plaqueNumber = binding.plaqueEt.text.toString()
            val departmentNumber = binding.departmantEt.text.toString()
            // The four leading nulls fill fields this form does not collect. Address, plaque and
            // department may be empty strings, since only the two names are validated.
            directionInfo += OrderDirection(
                null, null, null, null,
                senderFullName,
                customerFullName,
                plaqueNumber,
                departmentNumber,
                customeAddress
            )

            // postValue reaches observers asynchronously, while the listener call below runs at
            // once with the same list before the sheet closes.
            deliveryViewModel.deliveryInfo.postValue(directionInfo)
            listener.onDialogSubmit(true, directionInfo)
            dismiss()

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement DialogResultListener. If it does not, the cast
            // failure is only logged and listener stays uninitialised, so a later submit would
            // fail when it reads listener.
            listener = activity as DialogResultListener
        } catch (e: ClassCastException) {
            Timber.e(e.message)
        }
    }

}
