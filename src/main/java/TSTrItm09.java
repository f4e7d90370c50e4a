/**
 * Track item of type 9. The type number goes to the base constructor, and crDef writes this item
 * as a TrItemSRData line.
 */
class TSTrItm09 extends TSTrItm {

  /**
   * Id. String (Versionkennung + Datum).
   */
  protected static String IdStr =
    " 3.3.03 12.01.2007";

  /**
   * SectionType.
   */
  private int Type = -1;

  /**
   * SectionRotation 2.
   */
  private double SR2 = -1.0;

  /**
   * Referenz auf ein Element des Typs {@link TStType}.
   */
  private TStType TRef = null;

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrItm09}.
   */
  protected TSTrItm09 () {
  }

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrItm09}.
   *
   * @param nr Nummer.
   */
  protected TSTrItm09 (int nr) {
    super ( 9, nr);
    return;
  }

  /**
   * Aendere den Wert von <i>Type</i>.
   *
   * @param nv Neuer Wert, muss {@code >= 0} sein.
   * @return Bisheriger Wert.
   */
  protected int chgSR1Dta (int nv) {
    int ov;
    ov = Type;
    // Negative values are ignored, so -1 keeps marking an unset type until a value of at least 0
    // arrives.
    if ( nv >= 0) Type = nv;
    return ov;
  }

  /**
   * Aendere den Wert von <i>SR2</i>.
   *
   * @param nv Neuer Wert, wird bei NaN ignoriert.
   * @return Bisheriger Wert.
   */
  protected double chgSR2Dta (double nv) {
    double ov;
    ov = SR2;
    if ( !Double.isNaN ( nv)) SR2 = nv;
    return ov;
  }

  /**
   * Aendere die Referenz auf ein Element des Typs {@link TStType}.
   *
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected TStType chgTRef (TStType nv) {
    TStType ov;
    ov = TRef;
    // A null argument never clears the reference. Once set, TRef can only be replaced.
    if ( nv != null) TRef = nv;
    return ov;
  }

  /* (Kein Javadoc)
   * @see TSTrItm#crDef (int, int, boolean, int)
   */
  @Override protected String crDef (int typ, int sel, boolean sv,
    int inc) {

    String oi, ok;

    oi = inc == 0  ?  "\t\t\t"  :  "\t\t";
    switch ( typ) {

      case 0x15:
        // Only selection 0 produces output. Any positive selection yields null.
        if ( sel > 0)  return null;
        ok = oi + "TrItemSRData ( 0 ";
        if ( TRef == null) {
          // When sv is set, a missing type reference returns a message instead of a half-built
          // line. Otherwise the plain Type number is written.
          if ( sv)  return TSLogg.getMsg ( "TSIt09C1", Type);
          ok += "" + Type;
        } else {
          ok += TRef.chgNr ( -1);
        }
        ok += TSUtil.putFV ( SR2) + " )";

        break;

      default:
        ok = super.crDef ( typ, sel, sv, inc);

    }

    return ok;

  }

  /**
   * Erzeuge einen String mit den Daten des Items.
   *
   * @return String mit den Daten des Items.
   */
  protected String toStr () {
    String ok;

    ok = toStr ( false);
    // Only shows whether TRef is set, not which element it is.
    ok += "[" + Type + "," + SR2 + ",";
    if ( TRef == null) ok += "<null>";
    else               ok += "?";
    ok += "]}";

    return ok;

  }

}
