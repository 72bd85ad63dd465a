/*
 * Holds the single navigation argument of the terms-of-use screen, the latest terms version, and
 * rebuilds it from a Bundle. fromBundle throws IllegalArgumentException when the key is absent or
 * maps to null, so any instance it returns has a non-null version. equals, hashCode and toString
 * all work from that one field.
 */
package app.favorites;

import android.os.Bundle;

public final class TermsOfUseFragmentArgs implements androidx.navigation.NavArgs {
    public final String latestVersion;

    public TermsOfUseFragmentArgs( final String latestVersion ) {
        this.latestVersion = latestVersion;
    }

    public static final TermsOfUseFragmentArgs fromBundle( final Bundle bundle ) {
        // The class loader is set before reading, so bundle values can be unparcelled with this
        // app's classes.
        bundle.setClassLoader( TermsOfUseFragmentArgs.class.getClassLoader() );
        String latestVersion;
        // For example, a bundle mapping latestVersion to "x" yields args holding "x"; an empty
        // bundle throws the missing-argument error; a key mapped to null throws the non-null
        // error.
        if ( bundle.containsKey( "latestVersion" ) ) {
            latestVersion = bundle.getString( "latestVersion" );
            if ( latestVersion == null ) {
                throw new IllegalArgumentException( "Argument \"latestVersion\" is marked as non-null but was passed a null value." );
            }
        }
        else {
            throw new IllegalArgumentException( "Required argument \"latestVersion\" is missing and does not have an android:defaultValue" );
        }
        return new TermsOfUseFragmentArgs( latestVersion );
    }

    @Override
    public final boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        // Only the exact same class compares equal. The versions then match when both are null or
        // the strings are equal.
        if ( o == null || TermsOfUseFragmentArgs.class != o.getClass() ) {
            return false;
        }
        final TermsOfUseFragmentArgs termsOfUseFragmentArgs = (TermsOfUseFragmentArgs) o;
        final String latestVersion = this.latestVersion;
        if ( latestVersion != null ) {
            if ( latestVersion.equals( termsOfUseFragmentArgs.latestVersion ) ) {
                return true;
            }
        }
        else if ( termsOfUseFragmentArgs.latestVersion == null ) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.latestVersion.hashCode();
    }

    @Override
    public final String toString() {
        // For a version "x" this gives TermsOfUseFragmentArgs(latestVersion=x).
        final StringBuilder sb = new StringBuilder();
        sb.append( "TermsOfUseFragmentArgs(latestVersion=" );
        sb.append( this.latestVersion );
        sb.append( ")" );
        return sb.toString();
    }
}
