/*
 * Root singleton Dagger graph that injects KailashApp and, through AndroidSupportInjectionModule
 * and the binding modules, supplies injectors for activities, fragments, services, receivers and
 * content providers. Builder.application must be called before build, because the generated
 * builder throws when a @BindsInstance value is missing. Everything scoped @Singleton is shared by
 * all child subcomponents.
 */
package com.zalvono.projectkailash.di

import android.app.Application
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.chromecast.CastModule
import com.zalvono.projectkailash.datasource.database.DatabaseModule
import com.zalvono.projectkailash.datasource.network.NetModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityBindingModule::class,
        BroadcastReceiverBindingModule::class,
        FragmentModule::class,
        ServiceModule::class,
        ViewModelModule::class,
        NetModule::class,
        DatabaseModule::class,
        CastModule::class,
        GlideBuilderModule::class,
        BroadcastReceiverModule::class,
        ViewHolderModule::class,
        ContentProviderModule::class
    ]
)
interface AppComponent : AndroidInjector<KailashApp> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
