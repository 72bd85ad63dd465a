/*
 * Tells the home screen which detail screen a returned search result opens.
 */
package app.campaign;

/**
 * What a search result passed back to the home screen as "searchedType" is: a ticket (opens the
 * e-ticket details) or a model course (opens the course detail).
 */
public enum SearchType {
    TICKET,
    MODEL_COURSE
}
