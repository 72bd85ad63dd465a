package app.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.regex.Pattern;

public final class MailInputViewModel extends AndroidViewModel {
    public static final Pattern ALLOWED_PATTERN;

    public String mailAddress;
    public final MutableLiveData errorLiveData = new MutableLiveData((Object) null);

    static {
        // No quantifier, so matches() succeeds only on a single digit, ASCII letter or one of . _
        // ? + / @ -.
        ALLOWED_PATTERN = Pattern.compile("[\\da-zA-Z._?+/@-]");
    }

    public MailInputViewModel(Application application) {
        super(application);
    }
}
