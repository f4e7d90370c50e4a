import java.io.Serializable;

/**
 TSFleTok.java
 Eintrag mit Kennung, Typ, zwei Werten, Einbettungs-Flag und Namen.
 Ohne Namen liefern die Zugriffe Vorgabewerte.
 */

class TSFleTok
  implements Serializable
{
  protected static
  String IdStr=" 0.0.000 00.00.2005";

  private int Id;
  private int Typ;
  private int W1;
  private int W2;
  private boolean Emb;
  private String Nme;

  /**
   TSFleTok ()
   Leerer Eintrag
   */
  protected
  TSFleTok ()
  {
    super ();
    Id = 0;
    Typ = 0;
    W1 = 0;
    W2 = 0;
    Emb = false;
    Nme = null;
  }

  /**
   TSFleTok  (int, int, int, int, boolean, String )
   @param  id  int, ID
   @param  typ int, Type
   @param  w1  int, first value
   @param  w2  int, second value
   @param  emb boolean, embedded flag
   @param  nme String, Name
   */
  protected
  TSFleTok  (
             int id,
             int typ,
             int w1,
             int w2,
             boolean emb,
             String nme
  )
  {
    super ();
    Id = id;
    Typ = typ;
    W1 = w1;
    W2 = w2;
    Emb = emb;
    Nme = nme;
  }

  /**
   getKey ()
   Get the key
   @return  Integer, key value
   */
  protected
  Integer getKey ()
  {
    // An entry without a name counts as empty. Every getter except getName then returns its
    // default (null, 0 or false), whatever the constructor stored.
    if ( Nme == null ) return null;
    return Integer.valueOf ( Id );
  }

  /**
   getName ()
   Get the short name
   @return  String Item name
   */
  protected
  String getName ()
  {
    // No default here: empty entries return null.
    return Nme;
  }

  /**
   getTyp ()
   Get the type
   @return  int, Type
   */
  protected
  int getTyp ()
  {
    if ( Nme == null ) return 0;
    return Typ;
  }

  /**
   getVal1 ()
   Get the first value
   @return  int
   */
  protected
  int getVal1 ()
  {
    if ( Nme == null ) return 0;
    return W1;
  }

  /**
   getVal2 ()
   Get the second value
   @return  int
   */
  protected
  int getVal2 ()
  {
    if ( Nme == null ) return 0;
    return W2;
  }

  /**
   isEmbed ()
   Get the embedded flag
   @return boolean
   */
  protected
  boolean isEmbed ()
  {
    if ( Nme == null ) return false;
    return Emb;
  }

  /**
   toStr ()
   @return  String
   */
  protected
  String toStr ()
  {
    // This shows the raw stored fields, not the defaults the getters give. The two values are not
    // shown.
    return "TSFleTok{" + Id
           + ",'" + Nme + "'"
           + "," + Typ
           + "," + Emb
           + "}";
  }

}// Ende TSFleTok
