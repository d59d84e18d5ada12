/*
 * Application startup: sets up logging and image loading, starts the socket service, installs a
 * process-wide EventBus, then registers and starts a Koin module before asking the auth repository
 * to load its token. The module binds network services, data sources and view models. Each
 * `single` lives for the whole process, while each `factory` builds a new repository whenever one
 * is requested. Order matters: Koin must be started before the final `inject` is read, and the
 * EventBus must be installed before anything calls `EventBus.getDefault()`.
 */
package com.valvorix.gatirdriver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.valvorix.gatir.data.repo.DeliveryRepository
import com.valvorix.gatir.data.repo.DeliveryRepositoryImpl
import com.valvorix.gatir.data.repo.ModulesRepository
import com.valvorix.gatir.data.repo.ModulesRepositoryImpl
import com.valvorix.gatir.data.repo.OrderRepository
import com.valvorix.gatir.data.repo.OrderRepositoryImpl
import com.valvorix.gatir.data.repo.SliderRepository
import com.valvorix.gatir.data.repo.SliderRepositoryImpl
import com.valvorix.gatir.data.repo.UserRepository
import com.valvorix.gatir.data.repo.UserRepositoryImpl
import com.valvorix.gatir.data.repo.WalletRepository
import com.valvorix.gatir.data.repo.WalletRepositoryImpl
import com.valvorix.gatir.data.repo.auth.AuthRepository
import com.valvorix.gatir.data.repo.auth.AuthRepositoryImpl
import com.valvorix.gatir.data.repo.provience.ProvienceRepository
import com.valvorix.gatir.data.repo.provience.ProvienceRepositoryImpl
import com.valvorix.gatir.data.repo.provience.ProvienceRemoteDatasource
import com.valvorix.gatir.data.repo.source.DeliveryRemoteDataSource
import com.valvorix.gatir.data.repo.source.ModulesRemoteDataSource
import com.valvorix.gatir.data.repo.source.OrdersRemoteDataSource
import com.valvorix.gatir.data.repo.source.SliderRemoteDataSource
import com.valvorix.gatir.data.repo.source.UserRemoteDataSource
import com.valvorix.gatir.data.repo.source.WalletRemoteDataSource
import com.valvorix.gatir.data.repo.source.auth.AuthDataSource
import com.valvorix.gatir.data.repo.source.auth.AuthLocalDataSource
import com.valvorix.gatir.data.repo.source.auth.AuthRemoteDataSource
import com.valvorix.gatir.feature.address.AddressViewModel
import com.valvorix.gatir.feature.map.ProvienceViewModel
import com.valvorix.gatir.services.FrescoImageLoadingService
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatir.services.http.ApiServices
import com.valvorix.gatir.services.http.createApiServiceInstance
import com.valvorix.gatirdriver.feature.Delivery.DeliveryViewModel
import com.valvorix.gatirdriver.feature.account.AccountViewModel
import com.valvorix.gatirdriver.feature.auth.AuthViewModel
import com.valvorix.gatirdriver.feature.home.HomeViewModel
import com.valvorix.gatirdriver.feature.orders.OrdersViewModel
import com.valvorix.gatirdriver.feature.profile.ProfileViewModel
import com.valvorix.gatirdriver.feature.wallet.WalletViewModel
import com.valvorix.gatirdriver.services.http.NeshanApiServices
import com.valvorix.gatirdriver.services.http.createNeshanApiServiceInstance
import com.valvorix.gatirdriver.services.socket.WebSocketService
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import timber.log.Timber

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Fresco has to be initialized before `FrescoImageLoadingService`, registered below, loads
        // any image.
        Fresco.initialize(this)

        val intent = Intent(this, WebSocketService::class.java)
        // The service's onStartCommand runs on the main thread only after this method returns, so
        // EventBus and Koin below are set up by then.
        startService(intent)
        // `installDefaultEventBus` throws if a default bus already exists, so it must run before
        // any `getDefault()` call. With `throwSubscriberException(true)`, an exception inside a
        // subscriber is rethrown to the poster instead of only being logged.
        EventBus.builder().logSubscriberExceptions(true).throwSubscriberException(true) .installDefaultEventBus()

        val myModules = module {
            single<ApiServices> { createApiServiceInstance() }
            single<NeshanApiServices> { createNeshanApiServiceInstance() }
            single<ImageLoadingService> { FrescoImageLoadingService() }
            // The `get()` here resolves the `SharedPreferences` single declared two lines below.
            // Koin resolves definitions when they are requested, not in declaration order, so this
            // ordering works.
            single<AuthLocalDataSource> { AuthLocalDataSource(get()) }
            // Binds `AuthDataSource` to the same instance as the `AuthLocalDataSource` single, so
            // both lookups share one object.
            single<AuthDataSource> { get<AuthLocalDataSource>() }
            single<SharedPreferences> { getSharedPreferences("app_settings", Context.MODE_PRIVATE) }
            // Each remote data source receives the shared `ApiServices` single. Because these are
            // factories, every injection gets a new repository and data source.
            factory<UserRepository> { UserRepositoryImpl(UserRemoteDataSource(get())) }
            factory<WalletRepository> { WalletRepositoryImpl(WalletRemoteDataSource(get())) }
            // This creates its own `AuthLocalDataSource` over the shared `SharedPreferences`,
            // separate from the single declared above.
            factory<AuthRepository> { AuthRepositoryImpl(AuthRemoteDataSource(get()), AuthLocalDataSource(get()) ) }
            factory<SliderRepository> { SliderRepositoryImpl(SliderRemoteDataSource(get())) }
            factory<DeliveryRepository> { DeliveryRepositoryImpl(DeliveryRemoteDataSource(get())) }
            factory<ModulesRepository> { ModulesRepositoryImpl(ModulesRemoteDataSource(get())) }
            factory<OrderRepository> { OrderRepositoryImpl(OrdersRemoteDataSource(get())) }
            factory<ProvienceRepository> { ProvienceRepositoryImpl(ProvienceRemoteDatasource(get())) }

            viewModel { AuthViewModel(get()) }
            viewModel { AddressViewModel(get()) }
            viewModel { ProvienceViewModel(get()) }
            viewModel { AccountViewModel(get()) }
            viewModel { ProfileViewModel(get()) }
            viewModel { HomeViewModel(get(), get(), get()) }
            viewModel { DeliveryViewModel(get()) }
            viewModel { OrdersViewModel(get()) }
            // `transactionId` must be supplied by the caller when it requests the view model, for
            // example `parametersOf(id)` or `parametersOf(null)`. `get()` fills in the remaining
            // repository.
            viewModel { (transactionId: Int?) -> WalletViewModel(transactionId, get()) }
        }
        // `startKoin` throws if Koin is already running. `androidContext` makes this Application
        // available to definitions that need a Context.
        GlobalContext.startKoin {
            androidContext(this@App)
            modules(myModules)
        }

        // `by inject()` is lazy, so resolution happens at the call on the next line, after Koin
        // has started. Being a factory, it yields a new `AuthRepositoryImpl`.
        val userRepository: AuthRepository by inject()
        userRepository.loadToken()
    }
}
