/*
 * Demonstrates the list helpers: builds and sorts a number list and a string list, prints each
 * with its biggest and smallest entries and the number sum, then prints generated random text.
 */
import org.zenvenix.data.structures.lists.NumberList;
import org.zenvenix.data.structures.lists.StringList;
import org.zenvenix.data.types.Strings;

public class Example {

    public static void main(String[] args) {
        // The input mixes integers with a numeric string.
        NumberList numbers = new NumberList(false, false).add(new Object[]{7, "2.5", 10, -3}, false).sort();
        System.out.println("numbers " + numbers + " biggest " + numbers.getBiggest()
                + " smallest " + numbers.getSmallest() + " sum " + numbers.sum());

        StringList words = new StringList(false).add(new Object[]{"pear", "apple", "fig"}).sort();
        System.out.println("words " + words + " biggest " + words.getBiggest() + " smallest " + words.getSmallest());

        System.out.println("random " + Strings.generateRandomText(10, 1));
    }
}
