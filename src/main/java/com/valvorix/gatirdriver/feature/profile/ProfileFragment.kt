/*
 * Shows the signed-in driver's profile and links to the account, discount, wallet and address
 * screens. Each time the fragment starts, it checks the stored token and opens AuthActivity when
 * the token is missing, then asks ProfileViewModel to reload the user info. The observer set up in
 * onViewCreated copies that info into the inflated views. The view binding exists only between
 * onCreateView and onDestroyView, so every access to it sits inside that window.
 */
package com.valvorix.gatirdriver.feature.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valvorix.gatir.common.TokenContainer
import com.valvorix.gatir.data.repo.auth.AuthRepository
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatirdriver.MainActivity
import com.valvorix.gatirdriver.databinding.FragmentProfileBinding
import com.valvorix.gatirdriver.feature.account.AccountActivity
import com.valvorix.gatirdriver.feature.address.AddressActivity
import com.valvorix.gatirdriver.feature.auth.AuthActivity
import com.valvorix.gatirdriver.feature.discount.DiscountActivity
import com.valvorix.gatirdriver.feature.wallet.TransactionsActivity

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {


    /**
     * Koin supplies these lazily. The view model outlives configuration changes, so after a
     * rotation userInfo still holds the last loaded account.
     */
    val usersViewModel : ProfileViewModel by viewModel()
    val imageLoadingService: ImageLoadingService by inject()
    val authRepository: AuthRepository by inject()




    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view hierarchy while it
     * sits on the back stack.
     */
    private var _binding: FragmentProfileBinding? = null

    // Only valid once onCreateView has run.
    private val binding get()  = _binding!!


    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning from AuthActivity checks the token again. There
        // is no return after startActivity, so refreshUserInfo is still called when the token is
        // empty.
        if (TokenContainer.token.isNullOrEmpty()){
            startActivity(Intent(requireActivity(),AuthActivity::class.java))
        }

        usersViewModel.refreshUserInfo()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }



    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates after onDestroyView, so the
        // binding calls inside never see a null _binding.
        usersViewModel.userInfo.observe(viewLifecycleOwner) {
            // Profile is optional. Without one, the image view is left as it was.
            it.Profile?.let {  profileUrl ->
                imageLoadingService.load(binding.userImage, profileUrl)
            }

            binding.username.text = it.FirstName +" "+ it.LastName
            binding.phone.text = it.PhoneNumber
            binding.email.text = it.Email

        }

        binding.enterOrExitBtn.setOnClickListener {
            // signOut is called before MainActivity is started, and this fragment's activity is
            // not finished here.
            authRepository.signOut()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }

        binding.accountItemMenu.setOnClickListener {
            startActivity(Intent(requireActivity(), AccountActivity::class.java))
        }

        binding.discountItemMenu.setOnClickListener {
            startActivity(Intent(requireActivity(), DiscountActivity::class.java))
        }

        binding.walletItemMenu.setOnClickListener {
            startActivity(Intent(requireActivity(), TransactionsActivity::class.java))
        }

        binding.addressItem.setOnClickListener {
            startActivity(Intent(requireActivity(), AddressActivity::class.java))
        }


    }
}
