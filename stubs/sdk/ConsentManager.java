package sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.osano.mobile_sdk.data.model.Category;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): keeps the categories the user consented to,
 * on the device (the real SDK also reports them to its server, which is not rebuilt here).
 */
public class ConsentManager {
    private static final String KEY = "consented_categories";

    /** Told the categories the user allowed, or why none could be had. */
    public interface ResultListener {
        void onSuccess(@NonNull Set<Category> allowedCategories);

        void onFailure(@Nullable Throwable error);
    }

    private final SharedPreferences store;

    public ConsentManager(Context context) {
        store = context.getSharedPreferences("consent_manager", Context.MODE_PRIVATE);
    }

    public Set<Category> getConsentedCategories() {
        Set<Category> categories = new HashSet<>();
        for (String name : store.getStringSet(KEY, new HashSet<>())) {
            categories.add(Category.valueOf(name));
        }
        return categories;
    }

    public void setConsentedCategories(Set<Category> categories, @Nullable ResultListener listener) {
        Set<String> names = new HashSet<>();
        for (Category category : categories) {
            names.add(category.name());
        }
        store.edit().putStringSet(KEY, names).apply();
        if (listener != null) {
            listener.onSuccess(categories);
        }
    }
}
