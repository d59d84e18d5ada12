/*
 * Lists orders in a RecyclerView and lets a toggle group filter them by status. The injected
 * OrdersViewModel exposes orders and filterdorders. Each emission from either one rebuilds the
 * layout manager and a fresh OrdersAdapter, so the list shows whichever emitted last. Checking a
 * toggle button calls filterOrders with a numeric status. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valvorix.gatirdriver.feature.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.valvorix.gatir.adapter.OrdersAdapter
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatirdriver.R
import com.valvorix.gatirdriver.databinding.FragmentOrdersBinding
import com.google.android.material.button.MaterialButtonToggleGroup

import org.koin.android.ext.android.inject

class OrdersFragment : Fragment() {

    private var _binding: FragmentOrdersBinding? = null
    lateinit var ordersAdapter: OrdersAdapter

    /**
     * Reading binding outside the view's lifetime throws NullPointerException, since _binding is
     * null then.
     */
    private val binding get() = _binding!!
    val ordersViewModel: OrdersViewModel by inject()
    val imageLoadingService: ImageLoadingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so callbacks stop at onDestroyView and binding is never null
        // inside them.
        ordersViewModel.orders.observe(viewLifecycleOwner, {
            binding.rvOrders.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            ordersAdapter = OrdersAdapter(it, imageLoadingService)
            binding.rvOrders.adapter = ordersAdapter

        })

        ordersViewModel.filterdorders.observe(viewLifecycleOwner, {
            binding.rvOrders.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            ordersAdapter = OrdersAdapter(it, imageLoadingService)
            binding.rvOrders.adapter = ordersAdapter
        })

        // Each toggle button selects an order status filter
        binding.toggleGroupOrders.addOnButtonCheckedListener(object:MaterialButtonToggleGroup.OnButtonCheckedListener{
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup?,
                checkedId: Int,
                isChecked: Boolean
            ) {
                // The listener also fires for the button being unchecked, and skipping those calls
                // leaves the filter to the newly checked one. Completed maps to 2, in-flow to 1
                // and canceled to 3, while other ids do nothing.
                if(isChecked){
                    if(checkedId == R.id.completed_orders){
                        ordersViewModel.filterOrders(2)
                    }else if(checkedId == R.id.inFlow_orders){
                        ordersViewModel.filterOrders(1)
                    }
                     else if(checkedId == R.id.canceled_orders){
                         ordersViewModel.filterOrders(3)
                     }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view tree while the fragment itself may live on.
        _binding = null
    }



}
