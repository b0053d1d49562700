/*
 * An immutable page value holding a title and a list of items, built through a mutable Builder
 * whose build step wraps the list in an unmodifiable view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListPage {
   /**
    * The default page has an empty title and an empty list.
    */
   public static final ListPage DEFAULT = newBuilder().build();
   public final String title;
   public final List items;

   public ListPage(String title, List items) {
      this.title = title;
      this.items = items;
   }

   public static ListPage.Builder newBuilder() {
      return new ListPage.Builder();
   }

   public List getItems() {
      return this.items;
   }

   public String getTitle() {
      return this.title;
   }

   public static final class Builder {
      public String title = "";
      public List items;

      public Builder() {
         this.items = new ArrayList();
      }

      public ListPage build() {
         // The wrapper is a read-only view, not a copy, so later changes to a list passed to
         // setItems still show through the built page.
         return new ListPage(this.title, Collections.unmodifiableList(this.items));
      }

      public ListPage.Builder setItems(List items) {
         // Replaces the builder's own empty list with the caller's list, kept by reference; null
         // is not checked here.
         this.items = items;
         return this;
      }

      public ListPage.Builder setTitle(String title) {
         this.title = title;
         return this;
      }
   }
}
