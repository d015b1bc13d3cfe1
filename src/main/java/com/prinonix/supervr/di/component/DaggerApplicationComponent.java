package com.prinonix.supervr.di.component;

import a.a.b_2;
import a.a.c_2;
import a.a.e;
import a.a.f;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.prinonix.supervr.VrApplication;
import com.prinonix.supervr.VrApplicationInjector;
import com.prinonix.supervr.di.module.AppsBindingModule.AppsSubcomponent;
import com.prinonix.supervr.di.module.DatabaseNameFactory;
import com.prinonix.supervr.di.module.DetailsBindingModule.DetailsSubcomponent;
import com.prinonix.supervr.di.module.HelpBindingModule.HelpSubcomponent;
import com.prinonix.supervr.di.module.MainBindingModule.MainSubcomponent;
import com.prinonix.supervr.di.module.PrefsNameFactory;
import com.prinonix.supervr.di.module.SplashBindingModule.SplashSubcomponent;
import com.prinonix.supervr.model.DataRepository;
import com.prinonix.supervr.model.DataRepositoryFactory;
import com.prinonix.supervr.model.database.ContentDaoFactory;
import com.prinonix.supervr.model.database.ContentDaoImpl;
import com.prinonix.supervr.model.source.RawResourceSource;
import com.prinonix.supervr.model.source.RawResourceSourceFactory;
import com.prinonix.supervr.model.prefs.SharedPrefsStore;
import com.prinonix.supervr.model.prefs.SharedPrefsStoreFactory;
import com.prinonix.supervr.model.remote.RemoteSourceFactory;
import com.prinonix.supervr.model.remote.RetrofitRemoteSource;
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

/**
 * Root component. Providers are created once per instance in initialize, so all activity
 * subcomponents read the same modelProvider field.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private javax.a.a_2<MainSubcomponent.MainSubcomponentBuilder> mainActivityBuilderProvider;

  private javax.a.a_2<SplashSubcomponent.SplashSubcomponentBuilder> splashActivityBuilderProvider;

  private javax.a.a_2<DetailsSubcomponent.DetailsSubcomponentBuilder> detailsActivityBuilderProvider;

  private javax.a.a_2<AppsSubcomponent.AppsSubcomponentBuilder> appsActivityBuilderProvider;

  private javax.a.a_2<HelpSubcomponent.HelpSubcomponentBuilder> helpActivityBuilderProvider;

  private javax.a.a_2<RetrofitRemoteSource> remoteModelProvider;

  private javax.a.a_2<Application> applicationProvider;

  private javax.a.a_2<RawResourceSource> localModelProvider;

  private javax.a.a_2<SharedPrefsStore> repositoryProvider;

  private javax.a.a_2<ContentDaoImpl> databaseProvider;

  private javax.a.a_2<DataRepository> modelProvider;

  /**
   * Only reachable through ApplicationComponentBuilderImpl.build(), which has already rejected a
   * missing application.
   */
  private DaggerApplicationComponent(DaggerApplicationComponent.ApplicationComponentBuilderImpl builder) {
    initialize(builder);
  }

  public static ApplicationComponent.ApplicationComponentBuilder builder() {
    return new DaggerApplicationComponent.ApplicationComponentBuilderImpl();
  }

  /**
   * Order matters. applicationProvider must exist before the three providers built from it, and
   * those plus remoteModelProvider must exist before modelProvider. Each factory receives the
   * provider fields as they stand, so moving a line up would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerApplicationComponent.ApplicationComponentBuilderImpl builder) {
    // Each get() returns a new builder, so every MainActivity gets its own subcomponent. The other
    // four builder providers work the same way.
    this.mainActivityBuilderProvider = new javax.a.a_2() {
      public MainSubcomponent.MainSubcomponentBuilder get() {
        return new MainActivitySubcomponentBuilder();
      }

      // b() only delegates to get().
      @Override
      public Object b() {
        return get();
      }
    };

    this.splashActivityBuilderProvider = new javax.a.a_2() {
      public SplashSubcomponent.SplashSubcomponentBuilder get() {
        return new SplashActivitySubcomponentBuilder();
      }

      @Override
      public Object b() {
        return get();
      }
    };

    this.detailsActivityBuilderProvider = new javax.a.a_2() {
      public DetailsSubcomponent.DetailsSubcomponentBuilder get() {
        return new DetailsActivitySubcomponentBuilder();
      }

      @Override
      public Object b() {
        return get();
      }
    };

    this.appsActivityBuilderProvider = new javax.a.a_2() {
      public AppsSubcomponent.AppsSubcomponentBuilder get() {
        return new DaggerApplicationComponent.AppsActivitySubcomponentBuilder();
      }

      @Override
      public Object b() {
        return get();
      }
    };

    this.helpActivityBuilderProvider = new javax.a.a_2() {
      public HelpSubcomponent.HelpSubcomponentBuilder get() {
        return new HelpActivitySubcomponentBuilder();
      }

      @Override
      public Object b() {
        return get();
      }
    };

    this.remoteModelProvider = a.b.b_2.a(RemoteSourceFactory.getInstance());

    // Wraps the instance given to the builder, which build() has checked is not null.
    this.applicationProvider = a.b.d.a(builder.application);

    this.localModelProvider = a.b.b_2.a(RawResourceSourceFactory.create(applicationProvider));

    this.repositoryProvider = a.b.b_2.a(SharedPrefsStoreFactory.create(applicationProvider, PrefsNameFactory.getInstance()));

    this.databaseProvider = a.b.b_2.a(ContentDaoFactory.create(applicationProvider, DatabaseNameFactory.getInstance()));

    // All repository inputs are the provider fields set above, and the same modelProvider feeds
    // every presenter factory in the subcomponents.
    this.modelProvider = a.b.b_2.a(DataRepositoryFactory.newFactory(remoteModelProvider, localModelProvider, repositoryProvider, databaseProvider));
  }

  /**
   * Used for instances typed only as c_2. It runs the same five injector calls as the
   * VrApplication overload but never sets model.
   */
  private c_2 injectMembers(c_2 instance) {
    a.a.d.a(instance, activityInjector());
    a.a.d.b(instance, broadcastReceiverInjector());
    a.a.d.c(instance, fragmentInjector());
    a.a.d.d(instance, serviceInjector());
    a.a.d.e(instance, contentProviderInjector());
    a.a.d.a(instance);
    return instance;
  }

  /**
   * Same steps as the c_2 overload, then the model field, so the a.a.d calls always run before
   * setModel.
   */
  private VrApplication injectMembers(VrApplication instance) {
    a.a.d.a(instance, activityInjector());
    a.a.d.b(instance, broadcastReceiverInjector());
    a.a.d.c(instance, fragmentInjector());
    a.a.d.d(instance, serviceInjector());
    a.a.d.e(instance, contentProviderInjector());
    a.a.d.a(instance);
    VrApplicationInjector.setModel(instance, modelProvider.b());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, javax.a.a_2<b_3<? extends Activity>>> activityInjectors() {
    // Only these five activity classes get a subcomponent builder. The 5 equals the number of
    // entries added below, so keep both in step when adding an activity.
    return a.b.e.<Class<? extends Activity>, javax.a.a_2<b_3<? extends Activity>>>a(5)
      .a(MainActivity.class, (javax.a.a_2) (javax.a.a_2) mainActivityBuilderProvider)
      .a(SplashActivity.class, (javax.a.a_2) (javax.a.a_2) splashActivityBuilderProvider)
      .a(DetailsActivity.class, (javax.a.a_2) (javax.a.a_2) detailsActivityBuilderProvider)
      .a(AppsActivity.class, (javax.a.a_2) (javax.a.a_2) appsActivityBuilderProvider)
      .a(HelpActivity.class, (javax.a.a_2) (javax.a.a_2) helpActivityBuilderProvider)
      .a();
  }

  /**
   * A new injector is made from a freshly built map on every call, including each injectMembers
   * call.
   */
  private e<Activity> activityInjector() {
    return f.a(activityInjectors());
  }

  /**
   * Broadcast receivers, fragments, services and content providers have no entries, so these four
   * injectors are built from empty maps.
   */
  private e<BroadcastReceiver> broadcastReceiverInjector() {
    return f.a(Collections.<Class<? extends BroadcastReceiver>, javax.a.a_2<b_3<? extends BroadcastReceiver>>>emptyMap());
  }

  private e<Fragment> fragmentInjector() {
    return f.a(Collections.<Class<? extends Fragment>, javax.a.a_2<b_3<? extends Fragment>>>emptyMap());
  }

  private e<Service> serviceInjector() {
    return f.a(Collections.<Class<? extends Service>, javax.a.a_2<b_3<? extends Service>>>emptyMap());
  }

  private e<ContentProvider> contentProviderInjector() {
    return f.a(Collections.<Class<? extends ContentProvider>, javax.a.a_2<b_3<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Because of the static parameter type this calls the c_2 overload, so a VrApplication passed
   * here does not get its model field set; inject() does.
   */
  @Override
  public void a(c_2 application) {
    injectMembers(application);
  }

  @Override
  public void inject(VrApplication application) {
    injectMembers(application);
  }

  /**
   * Holds the application until build(). setApplication can be called again, and the last value
   * wins.
   */
  private static final class ApplicationComponentBuilderImpl implements ApplicationComponent.ApplicationComponentBuilder {
    private Application application;

    @Override
    public ApplicationComponent.ApplicationComponentBuilder setApplication(Application application) {
      return setApplicationField(application);
    }

    @Override
    public ApplicationComponent build() {
      // Fails fast rather than creating a component whose applicationProvider has no instance.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public DaggerApplicationComponent.ApplicationComponentBuilderImpl setApplicationField(Application application) {
      this.application = a.b.g.a(application);
      return this;
    }
  }

  /**
   * Per-activity subcomponent for MainActivity. Its presenter provider is built in its own
   * initialize, so activities built through separate subcomponents do not share that provider.
   */
  private final class MainActivitySubcomponentImpl implements MainSubcomponent {
    private MainPresenterImpl_Factory module;

    private javax.a.a_2<MainContract.Presenter> mainActivityProvider;

    private MainActivitySubcomponentImpl(DaggerApplicationComponent.MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Injector over android.support.v4.app.i types. The map is empty, so no subtype is registered.
     */
    @SuppressWarnings("unchecked")
    private e<android.support.v4.app.i> fragmentInjector() {
      return f.a(Collections.<Class<? extends android.support.v4.app.i>, javax.a.a_2<b_3<? extends android.support.v4.app.i>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.MainActivitySubcomponentBuilder builder) {
      // The presenter factory reads the root component's modelProvider.
      this.module = MainPresenterImpl_Factory.create(DaggerApplicationComponent.this.modelProvider);

      this.mainActivityProvider = a.b.b_2.a(module);
    }

    @Override
    public void a(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Two injectors are set: this subcomponent's own, from its empty map, and the root's
      // fragmentInjector.
      a.a.a.b_2.a(instance, fragmentInjector());
      a.a.a.b_2.b(instance, DaggerApplicationComponent.this.fragmentInjector());
      // The presenter is set last, after both injectors, from this subcomponent's provider.
      PresenterInjector.injectPresenter(instance, mainActivityProvider.b());
      return instance;
    }
  }

  /**
   * a(activity) must be called before build(), and b() simply calls build().
   */
  private final class MainActivitySubcomponentBuilder extends MainSubcomponent.MainSubcomponentBuilder {
    private MainActivity mainActivity;

    public MainSubcomponent build() {
      // Throws if a() was never called, so a subcomponent is only created from a builder holding
      // an activity.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.MainActivitySubcomponentImpl(this);
    }

    @Override
    public void a(MainActivity activity) {
      this.mainActivity = a.b.g.a(activity);
    }

    @Override
    public b_2 b() {
      return build();
    }
  }

  /**
   * Same layout as MainActivitySubcomponentImpl, with SplashPresenterFactory as the presenter
   * source.
   */
  private final class SplashActivitySubcomponentImpl implements SplashSubcomponent {
    private SplashPresenterFactory module;

    private javax.a.a_2<SplashContract.Presenter> splashActivityProvider;

    private SplashActivitySubcomponentImpl(DaggerApplicationComponent.SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private e<android.support.v4.app.i> fragmentInjector() {
      return f.a(Collections.<Class<? extends android.support.v4.app.i>, javax.a.a_2<b_3<? extends android.support.v4.app.i>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.SplashActivitySubcomponentBuilder builder) {
      this.module = SplashPresenterFactory.create(DaggerApplicationComponent.this.modelProvider);

      this.splashActivityProvider = a.b.b_2.a(module);
    }

    @Override
    public void a(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      a.a.a.b_2.a(instance, fragmentInjector());
      a.a.a.b_2.b(instance, DaggerApplicationComponent.this.fragmentInjector());
      PresenterInjector.injectPresenter(instance, splashActivityProvider.b());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: a() must come before build().
   */
  private final class SplashActivitySubcomponentBuilder extends SplashSubcomponent.SplashSubcomponentBuilder {
    private SplashActivity splashActivity;

    public SplashSubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void a(SplashActivity activity) {
      this.splashActivity = a.b.g.a(activity);
    }

    @Override
    public b_2 b() {
      return build();
    }
  }

  /**
   * Same layout as MainActivitySubcomponentImpl, with DetailsPresenterFactory as the presenter
   * source.
   */
  private final class DetailsActivitySubcomponentImpl implements DetailsSubcomponent {
    private DetailsPresenterFactory module;

    private javax.a.a_2<DetailsContract.Presenter> detailsActivityProvider;

    private DetailsActivitySubcomponentImpl(DaggerApplicationComponent.DetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private e<android.support.v4.app.i> fragmentInjector() {
      return f.a(Collections.<Class<? extends android.support.v4.app.i>, javax.a.a_2<b_3<? extends android.support.v4.app.i>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.DetailsActivitySubcomponentBuilder builder) {
      this.module = DetailsPresenterFactory.create(DaggerApplicationComponent.this.modelProvider);

      this.detailsActivityProvider = a.b.b_2.a(module);
    }

    @Override
    public void a(DetailsActivity activity) {
      injectDetailsActivity(activity);
    }

    private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
      a.a.a.b_2.a(instance, fragmentInjector());
      a.a.a.b_2.b(instance, DaggerApplicationComponent.this.fragmentInjector());
      PresenterInjector.injectPresenter(instance, detailsActivityProvider.b());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: a() must come before build().
   */
  private final class DetailsActivitySubcomponentBuilder extends DetailsSubcomponent.DetailsSubcomponentBuilder {
    private DetailsActivity detailsActivity;

    public DetailsSubcomponent build() {
      if (detailsActivity == null) {
        throw new IllegalStateException(DetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.DetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void a(DetailsActivity activity) {
      this.detailsActivity = a.b.g.a(activity);
    }

    @Override
    public b_2 b() {
      return build();
    }
  }

  /**
   * Same layout as MainActivitySubcomponentImpl, with AppsPresenterFactory as the presenter
   * source.
   */
  private final class AppsActivitySubcomponentImpl implements AppsSubcomponent {
    private AppsPresenterFactory module;

    private javax.a.a_2<AppsContract.Presenter> appsActivityProvider;

    private AppsActivitySubcomponentImpl(DaggerApplicationComponent.AppsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private e<android.support.v4.app.i> fragmentInjector() {
      return f.a(Collections.<Class<? extends android.support.v4.app.i>, javax.a.a_2<b_3<? extends android.support.v4.app.i>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.AppsActivitySubcomponentBuilder builder) {
      this.module = AppsPresenterFactory.create(DaggerApplicationComponent.this.modelProvider);

      this.appsActivityProvider = a.b.b_2.a(module);
    }

    @Override
    public void a(AppsActivity activity) {
      injectAppsActivity(activity);
    }

    private AppsActivity injectAppsActivity(AppsActivity instance) {
      a.a.a.b_2.a(instance, fragmentInjector());
      a.a.a.b_2.b(instance, DaggerApplicationComponent.this.fragmentInjector());
      PresenterInjector.injectPresenter(instance, appsActivityProvider.b());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: a() must come before build().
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
    public void a(AppsActivity activity) {
      this.appsActivity = a.b.g.a(activity);
    }

    @Override
    public b_2 b() {
      return build();
    }
  }

  /**
   * Same layout as MainActivitySubcomponentImpl, with HelpPresenterImpl_Factory as the presenter
   * source.
   */
  private final class HelpActivitySubcomponentImpl implements HelpSubcomponent {
    private HelpPresenterImpl_Factory module;

    private javax.a.a_2<HelpContract.Presenter> helpActivityProvider;

    private HelpActivitySubcomponentImpl(DaggerApplicationComponent.HelpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private e<android.support.v4.app.i> fragmentInjector() {
      return f.a(Collections.<Class<? extends android.support.v4.app.i>, javax.a.a_2<b_3<? extends android.support.v4.app.i>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerApplicationComponent.HelpActivitySubcomponentBuilder builder) {
      this.module = HelpPresenterImpl_Factory.create(DaggerApplicationComponent.this.modelProvider);

      this.helpActivityProvider = a.b.b_2.a(module);
    }

    @Override
    public void a(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      a.a.a.b_2.a(instance, fragmentInjector());
      a.a.a.b_2.b(instance, DaggerApplicationComponent.this.fragmentInjector());
      PresenterInjector.injectPresenter(instance, helpActivityProvider.b());
      return instance;
    }
  }

  /**
   * Same rules as MainActivitySubcomponentBuilder: a() must come before build().
   */
  private final class HelpActivitySubcomponentBuilder extends HelpSubcomponent.HelpSubcomponentBuilder {
    private HelpActivity helpActivity;

    public HelpSubcomponent build() {
      if (helpActivity == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent.HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void a(HelpActivity activity) {
      this.helpActivity = a.b.g.a(activity);
    }

    @Override
    public b_2 b() {
      return build();
    }
  }
}
