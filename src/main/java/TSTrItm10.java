/**
 * Track item of type 10. crDef writes it as a CrossoverTrItemData line holding an item number and
 * a shape section number.
 */
class TSTrItm10 extends TSTrItm {

  /**
   * Id. String (Versionkennung + Datum).
   */
  protected static String IdStr =
    " 3.3.03 12.01.2007";

  /**
   * Nummer.
   */
  private int INr = -1;

  /**
   * Referenz auf ein Element des Typs {@link TSTrItm}, zusaetzlich
   * zu der Nummer <i>INr</i>.
   */
  private TSTrItm IRf = null;

  /**
   * Sektion.
   */
  private int Sh = -1;

  /**
   * Referenz auf ein Sectionelement fuer Shape.
   */
  private TSShape ShR = null;

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrItm10}.
   */
  protected TSTrItm10 () {
    super ();
  }

  /**
   * Erzeuge ein Objekt des Typs {@link TSTrItm10}.
   *
   * @param nr Nummer.
   */
  protected TSTrItm10 ( int nr) {
    super ( 10, nr);
  }

  /**
   * Aendere die Nummer des Items.
   *
   * @param nv Neuer Wert, muss {@code >= 0} sein.
   * @param id Identifikation (nicht benutzt).
   * @return Bisheriger Wert.
   */
  protected int chgINr ( int nv, int id) {
    int ov;
    ov = INr;
    // The id argument is not read. Negative numbers are ignored.
    if ( nv >= 0)  INr = nv;
    return ov;
  }

  /**
   * Aendere die Referenz auf ein Item, das direkt mit dem betroffenen
   * Track verbunden ist.
   *
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected TSTrItm chgIRef ( TSTrItm nv) {
    TSTrItm ov;
    ov = IRf;
    if ( nv != null)  IRf = nv;
    return ov;
  }

  /**
   * Aendere die Sektion.
   *
   * @param nv Neuer Wert, muss {@code >= 0} sein.
   * @return Bisheriger Wert.
   */
  protected int chgSh ( int nv) {
    int ov;
    ov = Sh;
    if ( nv >= 0)  Sh = nv;
    return ov;
  }

  /**
   * Aendere die Referenz auf ein Element des Typs {@link TSShape}.
   *
   * @param nv Neuer Wert.
   * @return Bisheriger Wert.
   */
  protected TSShape chgShRef ( TSShape nv) {
    TSShape ov;
    ov = ShR;
    if ( nv != null)  ShR = nv;
    return ov;
  }

  /* (Kein Javadoc)
   * @see TSTrItm#crDef (int, int, boolean, int)
   */
  @Override protected String crDef ( int typ, int sel, boolean sv,
    int inc) {

    String oi, ok;

    oi = inc == 0  ?  "\t\t\t"  :  "\t\t";
    switch ( typ) {

      case 0x15:
        if ( sel > 0)  return null;
        ok = oi + "CrossoverTrItemData ( ";
        // The referenced item's getNr(false) takes precedence. INr is written only while IRf is
        // null.
        if ( IRf == null) {
          // The item is checked before the shape. When both are missing, sv reports only the item.
          if ( sv)  return TSLogg.getMsg ( "TSIt10C1", INr);
          ok += INr + " ";
        } else {
          ok += IRf.getNr ( false) + " ";
        }
        // Same rule for the shape. The shape's getNr(false) takes precedence over Sh.
        if ( ShR == null) {
          if ( sv)  return TSLogg.getMsg ( "TSIt10C2", Sh);
          ok += Sh + " )";
        } else {
          ok += ShR.getNr ( false) + " )";
        }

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
    ok += "[" + INr + "(";
    if ( IRf == null) {
      ok += "<null>";
    } else {
      // Shows both getNr variants of the reference, getNr(true) first and getNr(false) in
      // parentheses.
      ok += IRf.getNr ( true);
      ok += "(" + IRf.getNr ( false) + ")";
    }
    ok += "),";

    ok += Sh + "(";
    if ( ShR == null) {
      ok += "<null>";
    } else {
      ok += ShR.getNr ( true);
      ok += "(" + ShR.getNr ( false) + ")";
    }
    ok += ")]";

    ok += "}";

    return ok;

  }

}
