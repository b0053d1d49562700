package unnamed;

/** The vehicle search in progress that SharedState holds for the qualify dialogs; nothing calls into it. */
public interface SearchController {
}
