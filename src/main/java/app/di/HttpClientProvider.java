package app.di;

import address.AddressViewModel;

import app.data.repo.AddressRepo;

import java.util.concurrent.TimeUnit;

import vc.v_2;

/**
 * id 0 builds a v_2 client and ignores dependency. Any other id needs dependency to be a provider
 * of AddressRepo.
 */
public final class HttpClientProvider implements ub.b_2 {
    public final Object dependency;
    public final int id;

    public HttpClientProvider(int id, Object dependency) {
        this.id = id;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Object dependency = this.dependency;
        switch (id) {
            case 0:
                hd.a_2 loggingInterceptor = new hd.a_2(0);
                // The interceptor is installed but set to NONE, so it logs nothing.
                hd.a_2.a_3 level = hd.a_2.a_3.NONE;
                loggingInterceptor.b = level;
                v_2.a_2 builder = new v_2.a_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.s = wc.c_2.b(timeUnit);
                builder.t = wc.c_2.b(timeUnit);
                builder.r = wc.c_2.b(timeUnit);
                builder.c.add(loggingInterceptor);
                // A new client is built on each call, so sharing depends on how this provider is
                // wrapped.
                return new v_2(builder);
            default:
                AddressViewModel addressViewModel = new AddressViewModel((AddressRepo) ((xb.a_2) dependency).get());
                return addressViewModel;
        }
    }
}
