/*
 * Collects a new address from form fields, checks that the required ones are filled, and saves it
 * through AddressViewModel. Validation and saving both happen in the submit button's click
 * handler. The save runs as a Completable on a background scheduler. On completion the screen
 * shows a confirmation snackbar and closes. Nothing is saved while any required field is empty.
 */
package com.valvorix.gatirdriver.feature.address

import android.os.Bundle
import com.valvorix.gatir.common.AppBaseActivity
import com.valvorix.gatir.common.BaseCompletableObserver
import com.valvorix.gatir.data.Address
import com.valvorix.gatir.feature.address.AddressViewModel
import com.valvorix.gatirdriver.databinding.ActivityNewAddressBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class NewAddressActivity : AppBaseActivity() {
    private lateinit var binding: ActivityNewAddressBinding
    private val addressViewModel: AddressViewModel by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The when stops at the first empty field, so one click marks at most one layout with an
        // error. Title, plaque, street, alley and address text are required, while department and
        // floor may be left empty.
        binding.submitUserAddressBtn.setOnClickListener {
            when{
                binding.addressTitleEditText.text.isNullOrEmpty() ->{
                    binding.AddressTitleLayout.error = "عنوان آدرس نباید خالی باشد"

                }
                binding.pluqueUser.text.isNullOrEmpty() ->{
                    binding.pluqueLayout.error= "پلاک نباید خالی باشد"

                }

                binding.StreetEditText.text.isNullOrEmpty() ->{
                    binding.StreetLayout.error = "خیابان نباید خالی باشد"
                }
                binding.alleyUser.text.isNullOrEmpty() ->{
                    binding.alleyLayout.error = "کوچه نباید خالی باشد"
                }
                binding.addressText.text.isNullOrEmpty() ->{
                    binding.addressTextLayout.error= " آدرس نباید خالی باشد"

                }
                else -> {
                    // Field values are passed positionally in this order, followed by two literal
                    // zeros.
                    val address = Address(
                        binding.addressTitleEditText.text.toString(),
                        binding.addressText.text.toString(),
                        binding.departmentEditText.text.toString(),
                        binding.floorUser.text.toString(),
                        binding.StreetEditText.text.toString(),
                        binding.pluqueUser.text.toString(),
                        binding.alleyUser.text.toString(),
                        0.0,
                        0.0
                    )

                    // Work is subscribed on the io scheduler and results arrive on the main
                    // thread, which onComplete needs because it touches the UI.
                    addressViewModel.AddNewAddress(address)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object: BaseCompletableObserver(addressViewModel.compositeDisposable){
                            // The save is confirmed and the screen closes only once it completes.
                            override fun onComplete() {
                                showSnackBar("ثبت اطلاعات با موفقیت انجام شد")
                                // When this screen was opened from AddressActivity, finishing
                                // returns there, and its onResume fetches the list again with the
                                // new address.
                                finish()
                            }
                        })

                }
            }


        }





    }

}
