package unnamed;

import java.util.Locale;

/**
 * The EMI calculator's view model: the monthly instalment of a loan from its amount, yearly
 * interest rate in percent and tenure in months.
 */
public final class EmiCalculatorViewModel extends BasePresenter<Object> {

    /**
     * EMI = P * r * (1 + r)^n / ((1 + r)^n - 1) with r the monthly rate; without interest it is
     * P / n. Returns "" while any input is missing, not a number, or the tenure is not positive.
     */
    public final String calculateEmi(String amount, String interest, String months) {
        double principal;
        double yearlyRate;
        int tenure;
        try {
            principal = Double.parseDouble(amount.trim());
            yearlyRate = Double.parseDouble(interest.trim());
            tenure = Integer.parseInt(months.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (tenure <= 0) {
            return "";
        }
        double monthlyRate = yearlyRate / 12 / 100;
        double emi;
        if (monthlyRate == 0) {
            emi = principal / tenure;
        } else {
            double factor = Math.pow(1 + monthlyRate, tenure);
            emi = principal * monthlyRate * factor / (factor - 1);
        }
        return String.format(Locale.US, "%.2f", emi);
    }
}
