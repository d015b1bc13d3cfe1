/*
 * Builds and wires the application's object graph: ApplicationComponentBuilderImpl takes the
 * Application, and build() creates the component. initialize() then sets up memoizing providers
 * for the remote, resource, preferences and database sources and for the repository built on them.
 * inject() fills the dispatching injectors on the application and, for VrApplication, the model
 * field. Five activity classes map to providers of fresh builders; once seeded with an activity, a
 * builder yields a subcomponent that injects fragment injectors and a presenter built from the
 * shared repository provider. All provider fields are set once in initialize(), which runs before
 * any injection.
 */
package com.prinonix.supervr.di.component;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.prinonix.supervr.VrApplication;
import com.prinonix.supervr.VrApplicationInjector;
import com.prinonix.supervr.di.module.AppsBindings.AppsSubcomponent;
import com.prinonix.supervr.di.module.DatabaseNameFactory;
import com.prinonix.supervr.di.module.DetailsBindings.DetailsSubcomponent;
import com.prinonix.supervr.di.module.HelpBindings.HelpSubcomponent;
import com.prinonix.supervr.di.module.MainBindings.MainSubcomponent;
import com.prinonix.supervr.di.module.PrefsNameFactory;
import com.prinonix.supervr.di.module.SplashBindings.SplashSubcomponent;
import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.DataRepository;
import com.prinonix.supervr.model.DataRepositoryFactory;
import com.prinonix.supervr.model.database.ContentDaoFactory;
import com.prinonix.supervr.model.database.ContentDao;
import com.prinonix.supervr.model.source.ResourceSource;
import com.prinonix.supervr.model.source.RawResourceSourceFactory;
import com.prinonix.supervr.model.prefs.PrefsStore;
import com.prinonix.supervr.model.prefs.SharedPrefsStoreFactory;
import com.prinonix.supervr.model.remote.RemoteSourceFactory;
import com.prinonix.supervr.model.remote.RemoteSource;
import com.prinonix.supervr.view.activities.apps.AppsActivity;
import com.prinonix.supervr.view.activities.apps.AppsContract;
import com.prinonix.supervr.view.activities.apps.AppsPresenterFactory;
import com.prinonix.supervr.view.activities.details.DetailsActivity;
import com.prinonix.supervr.view.activities.details.DetailsContract;
import com.prinonix.supervr.view.activities.details.DetailsPresenterFactory;
import com.prinonix.supervr.view.activities.help.HelpActivity;
import com.prinonix.supervr.view.activities.help.HelpContract;
import com.prinonix.supervr.view.activities.help.HelpPresenterImpl_Factory;
import com.prinonix.supervr.view.activities.main.MainActivity;
import com.prinonix.supervr.view.activities.main.MainContract;
import com.prinonix.supervr.view.activities.main.MainPresenterImpl_Factory;
import com.prinonix.supervr.view.activities.splash.SplashActivity;
import com.prinonix.supervr.view.activities.splash.SplashContract;
import com.prinonix.supervr.view.activities.splash.SplashPresenterFactory;
import com.prinonix.supervr.view.base.PresenterInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each of the five builder providers returns a new builder on every get() and is not memoized,
   * so no builder is shared between two get() calls.
   */
  private Provider<MainSubcomponent.MainSubcomponentBuilder> mainActivityBuilderProvider;

  private Provider<SplashSubcomponent.SplashSubcomponentBuilder> splashActivityBuilderProvider;

  private Provider<DetailsSubcomponent.DetailsSubcomponentBuilder> detailsActivityBuilderProvider;

  private Provider<AppsSubcomponent.AppsSubcomponentBuilder> appsActivityBuilderProvider;

  private Provider<HelpSubcomponent.HelpSubcomponentBuilder> helpActivityBuilderProvider;

  /**
   * Wrapped in DoubleCheck in initialize(), so the first get() creates the remote source and later
   * calls return that same object for the life of this component.
   */
  private Provider<RemoteSource> remoteModelProvider;

  /**
   * Hands back the Application from the builder, typed as Context, for the providers below that
   * need one.
   */
  private Provider<Context> applicationProvider;

  private Provider<ResourceSource> localModelProvider;

  private Provider<PrefsStore> prefsStoreProvider;

  private Provider<ContentDao> databaseProvider;

  /**
   * The single repository provider; the application's model field and the presenter factories of
   * all five subcomponents read from it, so they share one instance.
   */
  private Provider<DataHelper> modelProvider;

  /**
   * Private, so the only way in is ApplicationComponentBuilderImpl.build(), which has already
   * checked that an Application is set.
   */
  private DaggerApplicationComponent(DaggerApplicationComponent.ApplicationComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder; setApplication() must be called on it before build().
   */
  public static ApplicationComponent.ApplicationComponentBuilder builder() {
    return new DaggerApplicationComponent.ApplicationComponentBuilderImpl();
  }

  /**
   * The unchecked warning covers the raw anonymous Provider classes below, whose get() returns a
   * typed builder while the Provider itself has no type argument.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerApplicationComponent.ApplicationComponentBuilderImpl builder) {
    // Returns a new builder per get(); no MainActivity is seeded yet, that happens through
    // seedInstance() before build().
    this.mainActivityBuilderProvider = new Provider() {
      public MainSubcomponent.MainSubcomponentBuilder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };

    this.splashActivityBuilderProvider = new Provider() {
      public SplashSubcomponent.SplashSubcomponentBuilder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };

    this.detailsActivityBuilderProvider = new Provider() {
      public DetailsSubcomponent.DetailsSubcomponentBuilder get() {
        return new DetailsActivitySubcomponentBuilder();
      }
    };

    this.appsActivityBuilderProvider = new Provider() {
      public AppsSubcomponent.AppsSubcomponentBuilder get() {
        return new DaggerApplicationComponent.AppsActivitySubcomponentBuilder();
      }
    };

    this.helpActivityBuilderProvider = new Provider() {
      public HelpSubcomponent.HelpSubcomponentBuilder get() {
        return new HelpActivitySubcomponentBuilder();
      }
    };

    // Has no inputs, so it can be created first; the application-backed providers below need
    // applicationProvider to exist before them.
    this.remoteModelProvider = DoubleCheck.provider(RemoteSourceFactory.getInstance());

    // InstanceFactory always returns the same given object; builder.application is non-null here
    // because build() refuses to run otherwise.
    this.applicationProvider = InstanceFactory.create(builder.application);

    // Depends on applicationProvider only; DoubleCheck makes the resource source a single
    // instance.
    this.localModelProvider = DoubleCheck.provider(RawResourceSourceFactory.create(applicationProvider));

    // Combines the application context with the preferences name from PrefsNameFactory; one store
    // serves the whole component.
    this.prefsStoreProvider = DoubleCheck.provider(SharedPrefsStoreFactory.create(applicationProvider, PrefsNameFactory.getInstance()));

    // Same pattern as the preferences store, using the name from DatabaseNameFactory, so all users
    // get one ContentDao.
    this.databaseProvider = DoubleCheck.provider(ContentDaoFactory.create(applicationProvider, DatabaseNameFactory.getInstance()));

    // Must come last because it takes the four providers above as inputs; DoubleCheck makes every
    // get() after the first return the same repository.
    this.modelProvider = DoubleCheck.provider(DataRepositoryFactory.newFactory(remoteModelProvider, localModelProvider, prefsStoreProvider, databaseProvider));
  }

  /**
   * Used for instances typed only as DaggerApplication. It runs the same five injector calls as the
   * VrApplication overload but never sets model.
   */
  private DaggerApplication injectMembers(DaggerApplication instance) {
    // Each of the five calls builds a new dispatching injector from its map and stores it on the
    // application.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Same steps as the DaggerApplication overload, then the model field, so the DaggerApplication_MembersInjector calls always run before
   * setModel.
   */
  private VrApplication injectMembers(VrApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // get() creates the repository and its four sources on first use and returns the cached one
    // afterwards; the cast turns the provider's DataHelper type into the DataRepository the field
    // holds.
    VrApplicationInjector.setModel(instance, (DataRepository) modelProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors() {
    // A new map of five entries is built on each call; the raw Provider casts let builder
    // providers of five different types share one value type.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5)
      .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
      .put(SplashActivity.class, (Provider) splashActivityBuilderProvider)
      .put(DetailsActivity.class, (Provider) detailsActivityBuilderProvider)
      .put(AppsActivity.class, (Provider) appsActivityBuilderProvider)
      .put(HelpActivity.class, (Provider) helpActivityBuilderProvider)
      .build();
  }

  /**
   * The activity injector looks up an activity's class in this map; only the five activity classes
   * above have an entry.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    // With an empty map no BroadcastReceiver class has a factory; the same holds for the fragment,
    // service and content provider injectors below.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Because of the static parameter type this calls the DaggerApplication overload, so a VrApplication passed
   * here does not get its model field set; inject() does.
   */
  @Override
  public void inject(DaggerApplication application) {
    // ApplicationComponent$_CC.$default$inject casts its Object to DaggerApplication and so lands
    // here.
    injectMembers(application);
  }

  @Override
  public void inject(VrApplication application) {
    // VrApplication.applicationInjector() calls inject(this) with a VrApplication, so this
    // overload runs there and sets model.
    injectMembers(application);
  }

  /**
   * Holds the Application until build(); the builder can be reused, and each setApplication()
   * replaces the earlier value.
   */
  private static final class ApplicationComponentBuilderImpl implements ApplicationComponent.ApplicationComponentBuilder {
    private Application application;

    @Override
    public ApplicationComponent.ApplicationComponentBuilder setApplication(Application application) {
      return setApplicationField(application);
    }

    @Override
    public ApplicationComponent build() {
      // Catches a builder on which setApplication() was never called; a null argument is rejected
      // earlier, in setApplicationField().
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public DaggerApplicationComponent.ApplicationComponentBuilderImpl setApplicationField(Application application) {
      // Preconditions.checkNotNull throws on null, so the field is either unset or holds a real
      // Application; returns this for chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Non-static inner class, so it reads modelProvider and the framework fragmentInjector() of the
   * enclosing component; each build() of a builder makes a new instance.
   */
  private final class MainActivitySubcomponentImpl implements MainSubcomponent {
    private MainPresenterImpl_Factory presenterFactory;

    /**
     * Wildcard-typed provider of the presenter; DoubleCheck in initialize() makes it return one
     * presenter per subcomponent.
     */
    private Provider<? extends MainContract.MainPresenter> mainPresenterProvider;

    private MainActivitySubcomponentImpl(DaggerApplicationComponent.MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Injector over android.support.v4.app.Fragment types. The map is empty, so no subtype is registered.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.MainActivitySubcomponentBuilder builder) {
      // Presenter factory fed by the application-wide repository provider, so every Main presenter
      // sees the same repository.
      this.presenterFactory = MainPresenterImpl_Factory.create(DaggerApplicationComponent.this.modelProvider);

      this.mainPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      // Qualified with DaggerApplicationComponent.this because this class's own fragmentInjector()
      // handles support fragments and would shadow the outer framework-fragment one.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.fragmentInjector());
      // Injected after both fragment injectors; since mainPresenterProvider memoizes, a second
      // inject() on this subcomponent hands over the same presenter.
      PresenterInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }
  }

  /**
   * seedInstance(activity) must be called before build().
   */
  private final class MainActivitySubcomponentBuilder extends MainSubcomponent.MainSubcomponentBuilder {
    /**
     * Stays null until seedInstance(); it is only checked in build() and never passed on to the
     * subcomponent.
     */
    private MainActivity mainActivity;

    public MainSubcomponent build() {
      // Throws if seedInstance() was never called, so a subcomponent is only created from a builder holding
      // an activity.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      // Null is rejected here with an exception, so build() can rely on a null field meaning
      // seedInstance() never ran.
      this.mainActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the Main subcomponent; its presenter provider is typed with
   * SplashContract.Presenter exactly rather than a wildcard.
   */
  private final class SplashActivitySubcomponentImpl implements SplashSubcomponent {
    private SplashPresenterFactory presenterFactory;

    private Provider<SplashContract.Presenter> splashPresenterProvider;

    private SplashActivitySubcomponentImpl(DaggerApplicationComponent.SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.SplashActivitySubcomponentBuilder builder) {
      // Reads the enclosing component's repository provider, so splash shares the repository with
      // the other screens and the application.
      this.presenterFactory = SplashPresenterFactory.create(DaggerApplicationComponent.this.modelProvider);

      this.splashPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      // Framework fragments use the outer component's injector, support fragments the local one,
      // as in the Main subcomponent.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.fragmentInjector());
      // One presenter per subcomponent, held by the DoubleCheck-wrapped splashPresenterProvider.
      PresenterInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: seedInstance() must come before build().
   */
  private final class SplashActivitySubcomponentBuilder extends SplashSubcomponent.SplashSubcomponentBuilder {
    /**
     * Checked in build() only; not read by the subcomponent's initialize().
     */
    private SplashActivity splashActivity;

    public SplashSubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      // checkNotNull rejects a null activity at once rather than at build().
      this.splashActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Details subcomponent: the same fields and injection order as Main, with
   * DetailsPresenterFactory creating the presenter.
   */
  private final class DetailsActivitySubcomponentImpl implements DetailsSubcomponent {
    private DetailsPresenterFactory presenterFactory;

    private Provider<? extends DetailsContract.DetailsPresenter> detailsPresenterProvider;

    private DetailsActivitySubcomponentImpl(DaggerApplicationComponent.DetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.DetailsActivitySubcomponentBuilder builder) {
      // DetailsPresenterFactory gets modelProvider from the enclosing instance, which is why this
      // class cannot be static.
      this.presenterFactory = DetailsPresenterFactory.create(DaggerApplicationComponent.this.modelProvider);

      this.detailsPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(DetailsActivity activity) {
      injectDetailsActivity(activity);
    }

    private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.fragmentInjector());
      // Injected after the two fragment injectors; repeated injection from this subcomponent
      // returns the cached presenter.
      PresenterInjector.injectPresenter(instance, detailsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: seedInstance() must come before build().
   */
  private final class DetailsActivitySubcomponentBuilder extends DetailsSubcomponent.DetailsSubcomponentBuilder {
    /**
     * Null until seedInstance(activity); build() throws IllegalStateException while it stays null.
     */
    private DetailsActivity detailsActivity;

    public DetailsSubcomponent build() {
      if (detailsActivity == null) {
        throw new IllegalStateException(DetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.DetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailsActivity activity) {
      this.detailsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Apps subcomponent, built like Main: one memoized presenter from AppsPresenterFactory, plus the
   * local support and outer framework fragment injectors.
   */
  private final class AppsActivitySubcomponentImpl implements AppsSubcomponent {
    private AppsPresenterFactory presenterFactory;

    private Provider<? extends AppsContract.AppsPresenter> appsPresenterProvider;

    private AppsActivitySubcomponentImpl(DaggerApplicationComponent.AppsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.AppsActivitySubcomponentBuilder builder) {
      // Presenter factory over the shared repository provider; the DoubleCheck on the next line
      // keeps its output to one presenter here.
      this.presenterFactory = AppsPresenterFactory.create(DaggerApplicationComponent.this.modelProvider);

      this.appsPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(AppsActivity activity) {
      injectAppsActivity(activity);
    }

    private AppsActivity injectAppsActivity(AppsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.fragmentInjector());
      // Last step, so the activity already holds both fragment injectors when its presenter is
      // set.
      PresenterInjector.injectPresenter(instance, appsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: seedInstance() must come before build().
   */
  private final class AppsActivitySubcomponentBuilder extends AppsSubcomponent.AppsSubcomponentBuilder {
    private AppsActivity appsActivity;

    public AppsSubcomponent build() {
      if (appsActivity == null) {
        throw new IllegalStateException(AppsActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.AppsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppsActivity activity) {
      // A null activity throws here, so the null check in build() only fires if this was never
      // called.
      this.appsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Help subcomponent, the last of the five activity entries; same layout as Main, with
   * HelpPresenterImpl_Factory producing the presenter.
   */
  private final class HelpActivitySubcomponentImpl implements HelpSubcomponent {
    private HelpPresenterImpl_Factory presenterFactory;

    private Provider<? extends HelpContract.HelpPresenter> helpPresenterProvider;

    private HelpActivitySubcomponentImpl(DaggerApplicationComponent.HelpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.HelpActivitySubcomponentBuilder builder) {
      // Takes the enclosing component's modelProvider, like the four other subcomponents.
      this.presenterFactory = HelpPresenterImpl_Factory.create(DaggerApplicationComponent.this.modelProvider);

      this.helpPresenterProvider = DoubleCheck.provider(presenterFactory);
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.fragmentInjector());
      // Memoized presenter handed to the activity after the fragment injectors.
      PresenterInjector.injectPresenter(instance, helpPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: seedInstance() must come before build().
   */
  private final class HelpActivitySubcomponentBuilder extends HelpSubcomponent.HelpSubcomponentBuilder {
    private HelpActivity helpActivity;

    public HelpSubcomponent build() {
      if (helpActivity == null) {
        // Thrown when build() runs before seedInstance(); the message names the HelpActivity
        // class.
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity activity) {
      // Stores the activity only to satisfy the check in build(); the subcomponent never reads it.
      this.helpActivity = Preconditions.checkNotNull(activity);
    }
  }
}
